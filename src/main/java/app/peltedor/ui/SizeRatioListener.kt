package app.peltedor.ui

import android.graphics.Bitmap
import ae.f
import kd.r_2

// Reports the bitmap's height-to-width ratio, or null when it is not available
internal class SizeRatioListener(private val callback: (Float?) -> Unit) : f<Bitmap> {

    override fun a(resource: Bitmap, isFirstResource: Boolean): Boolean {
        val w = resource.width.toFloat()
        val h = resource.height.toFloat()

        // A zero width would divide to infinity, so null is sent and the caller falls back to a
        // square.
        if (w != 0.0f) {
            callback(h / w)
        } else {
            callback(null)
        }

        return false
    }

    /**
     * Failure also reports null, so the callback runs on both outcomes.
     */
    override fun b(exception: r_2?): Boolean {
        callback(null)
        return false
    }
}
