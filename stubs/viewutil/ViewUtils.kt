// Stand-in for AndroidX core's View.isVisible under a renamed name.
package viewutil

import android.view.View

object ViewUtils {
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
}
