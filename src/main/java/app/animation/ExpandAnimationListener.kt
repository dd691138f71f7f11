package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.pelmevio.views.ExpandableView
import com.pelmevio.views.speedometer.SpeedometerNeedle

/**
 * Animator update listener whose action depends on [mode]:
 *  0. forwards the update to the [AnimatedPanel]
 *  1. sets the right margin of the view
 *  2. sets the height of the [ExpandableView] content
 *  otherwise forwards the update to the [SpeedometerNeedle]
 */
class ExpandAnimationListener(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> AnimatedPanel.updateAnimation(view as AnimatedPanel, animator)
            1 -> {
                // The animator must produce Int values; a float animator makes this cast throw.
                val h0 = animator.animatedValue as Int
                val lp = view.layoutParams as? LinearLayout.LayoutParams
                // Non-LinearLayout params leave the margin unchanged, but layout is still
                // requested.
                lp?.rightMargin = h0
                view.requestLayout()
            }
            2 -> {
                val dialog = view as ExpandableView
                // Same Int requirement as mode 1.
                val height = animator.animatedValue as Int
                val lp = dialog.content?.layoutParams
                lp?.height = height
                // Reassigning the params triggers a new layout; a null content makes this a no-op.
                dialog.content?.layoutParams = lp
            }
            else -> {
                SpeedometerNeedle.update(view as SpeedometerNeedle, animator)
            }
        }
    }
}
