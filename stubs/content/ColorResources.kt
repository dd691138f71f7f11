// Stand-in for AndroidX's ContextCompat drawable access under a renamed name.
package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorResources {
    object DrawableAccess {
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
