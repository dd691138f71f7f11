/*
 * A Glide request listener that watches loads without acting on them. Both callbacks return false,
 * so Glide still sets the loaded drawable, or the error placeholder, on the target itself.
 */
package pelmevio.dialog

import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

class GlideImageListener : RequestListener<Drawable?> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
