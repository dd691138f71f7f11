// Stand-in for AndroidX ImageViewCompat under its obfuscated name: c sets the image tint list.
package r0

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

object f {
    @JvmStatic
    fun c(view: ImageView, tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(view, tint)
    }
}
