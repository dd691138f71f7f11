package app.animation

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A full-screen story state; its content shows once the transition starts.
 */
class ScreenState(context: Context) : FrameLayout(context) {
    val contentView = FrameLayout(context).apply { visibility = View.INVISIBLE }

    init {
        addView(contentView)
    }
}
