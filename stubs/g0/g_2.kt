// Stand-in for AndroidX RoundedBitmapDrawable under its obfuscated name: b() makes it circular.
package g0

import android.graphics.drawable.DrawableWrapper
import androidx.core.graphics.drawable.RoundedBitmapDrawable

open class g_2(private val rounded: RoundedBitmapDrawable) : DrawableWrapper(rounded) {
    fun b() {
        rounded.isCircular = true
    }
}
