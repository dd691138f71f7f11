// Stand-in for Glide's RequestListener under a renamed name, with its two callbacks shortened to what the
// callers read.
package imageload

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface LoadListener<R> : RequestListener<R> {
    fun onLoaded(resource: R?, isFirstResource: Boolean): Boolean

    fun onFailed(e: GlideException?): Boolean

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean =
        onLoaded(resource, isFirstResource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean =
        onFailed(e)
}
