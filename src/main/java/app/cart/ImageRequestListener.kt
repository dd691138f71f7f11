/*
 * Reports the outcome of a Glide image load, choosing its reaction by the type code fixed at
 * construction.
 */
package app.cart

import android.graphics.drawable.Drawable
import app.animation.ImageLayerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

class ImageRequestListener(
    val target: Any,
    val type: Int
) : RequestListener<Any?> {
    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        when (type) {
            0 -> (target as (Drawable?) -> Unit).invoke(resource as Drawable?)
            else -> (target as ImageLayerView).onLayerLoad.invoke()
        }
        // Returning false leaves Glide to deliver the resource to its target as usual, so this
        // listener only observes the load.
        return false
    }

    /**
     * On failure, type 0 passes null instead of a drawable, and other types fire the same load
     * callback as on success, so their callers see completion either way.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any?>?, isFirstResource: Boolean): Boolean {
        when (type) {
            0 -> (target as (Drawable?) -> Unit).invoke(null)
            else -> (target as ImageLayerView).onLayerLoad.invoke()
        }
        return false
    }
}
