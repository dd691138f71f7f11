/*
 * Grows a poll option's result bar by rebuilding its layout params on every frame from the
 * animator's integer value.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.RelativeLayout

class PollBarAnimator(
    val optionView: PollOptionView,
    val containerWidth: Int,
    val marginStart: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bar = optionView.pollResultAnimatedBar
        // The animator must produce Int values, as ValueAnimator.ofInt does; any other value type
        // throws here.
        val width = animation.animatedValue as Int
        // Bar height is a fixed fraction of the container width.
        val height = (this.containerWidth * 0.206f).toInt()
        // For containerWidth 500 the height is 500 × 0.206 = 103, truncated by toInt. The bar is
        // pinned to the image container's top-start corner and offset by marginStart on both axes.
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.ALIGN_TOP, optionView.optionImageContainer.id)
        params.addRule(RelativeLayout.ALIGN_START, optionView.optionImageContainer.id)
        params.topMargin = this.marginStart
        params.marginStart = this.marginStart
        bar.layoutParams = params
    }
}
