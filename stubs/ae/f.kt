// Stand-in for Glide's RequestListener under its obfuscated name: a(resource, isFirstResource) on success, b(exception) on failure.
package ae

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface f<R> : RequestListener<R> {
    fun a(resource: R, isFirstResource: Boolean): Boolean

    fun b(exception: GlideException?): Boolean

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean =
        a(resource, isFirstResource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean =
        b(e)
}
