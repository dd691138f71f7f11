/*
 * Blends a gradient drawable's fill from startColor to endColor on each frame of the animator it
 * listens to.
 */
package app.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorFadeUpdater(
    val evaluator: ArgbEvaluator,
    val startColor: Int,
    val endColor: Int,
    val drawable: GradientDrawable?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // ArgbEvaluator blends each color channel by the animator's fraction, so 0.5 lands halfway
        // between the two colors; a null drawable still gets the blend computed but nothing is
        // painted.
        val newColor = this.evaluator.evaluate(animation.animatedFraction, this.startColor, this.endColor) as Int
        drawable?.setColor(newColor)
    }
}
