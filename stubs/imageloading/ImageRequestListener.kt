// Stand-in for Glide's RequestListener under its renamed name: the two callbacks without model and target.
package imageloading

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface ImageRequestListener<R> : RequestListener<R> {

    fun onResourceReady(resource: R?, isImageLoadedInCache: Boolean): Boolean

    fun onLoadFailed(e: GlideException?): Boolean

    /**
     * Only DataSource.MEMORY_CACHE counts as cached, so a disk-cache load passes false, and model,
     * target and isFirstResource are dropped.
     */
    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean =
        onResourceReady(resource, dataSource == DataSource.MEMORY_CACHE)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean = onLoadFailed(e)
}
