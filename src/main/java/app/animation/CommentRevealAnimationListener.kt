/*
 * Runs a follow-up animation once the animator it listens to ends, and the other callbacks do
 * nothing. Over 200 ms with deceleration, it feeds a 0-to-1 progress value and the layer's text
 * and background colors into ColorFadeUpdater. At the same time it scales the target view back to
 * full size on both axes.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator

internal class CommentRevealAnimationListener(
    private val layerItemView: EmojiPanel,
    private val target: View,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        val peltedorLayerStyle = layerItemView.peltedorLayer.backgroundColor()
        val textStyle = layerItemView.peltedorLayer.textColor()
        // The safe cast gives null when the background is not a GradientDrawable, and that null is
        // passed to ColorFadeUpdater unchanged.
        val background = target.background as? GradientDrawable
        AnimatorSet().apply {
            interpolator = DecelerateInterpolator()
            duration = 200

            // All three animators share the set's interpolator and duration and start together.
            // Each scale animator starts from the view's current scale, so an axis already at 1
            // stays put.
            playTogether(
                ValueAnimator.ofFloat(0.0F, 1.0F)?.apply {
                    addUpdateListener(
                        ColorFadeUpdater(
                            evaluator = ArgbEvaluator(),
                            startColor = textStyle.color,
                            endColor = peltedorLayerStyle.color,
                            drawable = background
                        )
                    )
                },
                ObjectAnimator.ofFloat(
                    target,
                    "scaleY",
                    target.scaleY,
                    1.0F
                ),
                ObjectAnimator.ofFloat(
                    target,
                    "scaleX",
                    target.scaleX,
                    1.0F
                )
            )
            start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
