// Stand-in for AndroidX's ResourcesCompat drawable access under a renamed name.
package res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ResourceDrawables {
    object ThemedLoader {
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
