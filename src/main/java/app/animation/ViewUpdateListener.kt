/*
 * In mode 0, forwards each animation frame to ExpandingPanel's primary update. Any other mode sets
 * the view's height to the animated Int.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewUpdateListener(val view: View, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> (view as ExpandingPanel).onPrimaryAnimationUpdate(animation)
            else -> {
                val value = animation.animatedValue as Int
                // The height is changed on the existing params, so requestLayout is needed for the
                // change to take effect.
                view.layoutParams.height = value
                view.requestLayout()
            }
        }
    }
}
