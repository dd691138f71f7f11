package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A layer that grows in two steps: its primary part, then its secondary part.
 */
class ExpandingPanel(context: Context) : FrameLayout(context), ActionBar {
    val primaryPart = View(context)
    val secondaryPart = View(context)

    init {
        addView(primaryPart)
        addView(secondaryPart)
    }

    fun onPrimaryAnimationUpdate(animation: ValueAnimator) {
        primaryPart.scaleX = animation.animatedFraction
    }

    fun onSecondaryAnimationUpdate(animation: ValueAnimator) {
        secondaryPart.alpha = animation.animatedFraction
    }
}
