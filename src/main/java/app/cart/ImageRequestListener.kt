package app.cart

import android.graphics.drawable.Drawable
import app.animation.ImageLayerView
import kd.r_2
import ae.f

/**
 * Type 0 passes the loaded Drawable to a function target. Any other type expects an
 * ImageLayerView.
 */
class ImageRequestListener(
    val target: Any,
    val type: Int
) : f<Any?> {
    override fun a(resource: Any?, dataSource: Boolean): Boolean {
        when (type) {
            0 -> (target as (Drawable?) -> Unit).invoke(resource as Drawable?)
            else -> (target as ImageLayerView).onLayerLoad.invoke()
        }
        return false
    }

    override fun b(e: r_2?): Boolean {
        when (type) {
            // On failure, the function gets null instead of a drawable.
            0 -> (target as (Drawable?) -> Unit).invoke(null)
            else -> (target as ImageLayerView).onLayerLoad.invoke()
        }
        return false
    }
}
