// Stand-in for the stories SDK's rolling counter view: a text view holding a vertical strip of values.
package app.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class AnimatedTextView(context: Context) : FrameLayout(context) {
    val textView = AppCompatTextView(context)
    var isNumeric: Boolean = false

    init {
        addView(textView)
    }
}
