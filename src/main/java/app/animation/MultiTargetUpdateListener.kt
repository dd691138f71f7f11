/*
 * The kind picks what each animation frame updates. Kind 0 sets a drawable's color. Kind 1
 * forwards the frame to ExpandingPanel. Kind 2 sets a left margin. Kind 3 sets the content height.
 * Any other kind forwards the frame to the needle. Kinds 0, 2 and 3 expect an Int animated value.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.pelmevio.views.ExpandableView
import com.pelmevio.views.speedometer.SpeedometerNeedle

class MultiTargetUpdateListener(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as GradientDrawable).setColor(animation.animatedValue as Int)
            1 -> (target as ExpandingPanel).onSecondaryAnimationUpdate(animation)
            2 -> {
                val view = target as View
                val value = animation.animatedValue as Int
                view.layoutParams.let { layoutParams ->
                    (layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.leftMargin = value
                    }
                }
                view.requestLayout()
            }
            3 -> {
                val view = target as ExpandableView
                val animatedValue = animation.animatedValue as Int
                // If there is no content view, the height update is skipped.
                val layoutParams = view.content?.layoutParams
                layoutParams?.height = animatedValue
                // Assigning the params again makes the view lay itself out with the new height.
                view.content?.layoutParams = layoutParams
            }
            else -> (target as SpeedometerNeedle).onNeedleAnimationUpdate(animation)
        }
    }
}
