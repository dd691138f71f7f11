// Stand-in for the stories SDK's screen size helper.
package display

import android.content.res.Resources
import android.graphics.Rect

object ScreenUtils {
    fun getScreenSize(): Rect {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}
