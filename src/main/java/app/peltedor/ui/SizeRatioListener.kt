/*
 * Glide request listener that turns a loaded bitmap into its height-to-width ratio and hands that
 * ratio to a callback.
 */
package app.peltedor.ui

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

// Reports the bitmap's height-to-width ratio, or null when it is not available
internal class SizeRatioListener(private val callback: (Float?) -> Unit) : RequestListener<Bitmap> {

    override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        val w = resource.width.toFloat()
        val h = resource.height.toFloat()

        // A zero width would divide to infinity or NaN, so null is reported instead. For example,
        // 200 wide by 300 high gives 1.5.
        if (w != 0.0f) {
            callback(h / w)
        } else {
            callback(null)
        }

        // Returning false in both callbacks lets Glide go on with its normal target handling.
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        callback(null)
        return false
    }
}
