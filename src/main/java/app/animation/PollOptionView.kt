package app.animation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

/**
 * One option of a poll: its image and the result bar drawn over it.
 */
class PollOptionView(context: Context) : RelativeLayout(context) {
    val optionImageContainer = FrameLayout(context).apply { id = View.generateViewId() }
    val pollResultAnimatedBar = View(context)

    init {
        addView(optionImageContainer)
        addView(pollResultAnimatedBar)
    }
}
