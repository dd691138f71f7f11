// Stand-in for AndroidX ContextCompat.getColor under a renamed name.
package c0

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResources {
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
