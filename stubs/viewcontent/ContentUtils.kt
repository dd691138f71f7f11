// Stand-in for AndroidX core's ViewCompat.performReceiveContent under a renamed name: hands the content to the view's receiver and gives back what it left.
package viewcontent

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

object ContentUtils {
    @JvmStatic
    fun receiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}
