/*
 * Chains a follow-up animation. When the animation it listens to ends, it fades the left and right
 * layouts together over 100 ms, slowing toward the end, and hands layoutType, the layer and pair
 * to PostAnimationSet. Android also calls onAnimationEnd after a cancel, so the follow-up runs
 * then too.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.internal.Ref

class PostAnimationListener(
    private val layer: StoryLayerView,
    private val fadeHolder: PropertyValuesHolder,
    private val layoutType: Ref.ObjectRef<StoryLayerView.LayoutType>,
    private val pair: Pair<*, *>
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        layer.run {
            val animatorSet = AnimatorSet()
            // The listener is added before start, so it receives the set's start event.
            animatorSet.addListener(PostAnimationSet(layoutType, this, pair))
            val animators = listOf(
                ObjectAnimator.ofPropertyValuesHolder(leftLayout, fadeHolder).setDuration(100),
                ObjectAnimator.ofPropertyValuesHolder(rightLayout, fadeHolder).setDuration(100)
            )
            animatorSet.playTogether(animators)
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.start()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {}
}
