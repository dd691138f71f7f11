// Stand-in for Glide's BitmapImageViewTarget under its obfuscated name: i(resource) is setResource.
package be

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

abstract class b_2(view: ImageView) : BitmapImageViewTarget(view) {
    open fun i(resource: Bitmap?) {
        super.setResource(resource)
    }

    override fun setResource(resource: Bitmap?) {
        i(resource)
    }
}
