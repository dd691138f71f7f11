package pelmevio.dialog

import ae.f
import android.graphics.drawable.Drawable
import kd.r_2

/**
 * Both callbacks return false, so Glide still sets the image or the error placeholder.
 */
class GlideImageListener : f<Drawable?> {

    override fun a(resource: Drawable?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun b(error: r_2?): Boolean {
        return false
    }
}
