// Stand-in for AndroidX ContextCompat's colour lookup under a renamed name: ColorCompat.getColor.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResources {
    object ColorCompat {
        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
