// Stand-in for the stories SDK's shared screen helper: the device screen as a rectangle.
package shared

import android.content.res.Resources
import android.graphics.Rect

object SharedModels {
    fun matchScreen(): Rect {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}
