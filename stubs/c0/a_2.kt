// Stand-in for AndroidX ContextCompat under its obfuscated name: d_2.a gets a colour, c_2.b a drawable; a is its lock object.
package c0

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object a_2 {
    @JvmField
    val a: Any = Any()

    object d_2 {
        @JvmStatic
        fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }

    object c_2 {
        @JvmStatic
        fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
