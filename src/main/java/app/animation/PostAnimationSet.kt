package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref

/**
 * Ends the poll row's entry: once both sides have faded in, the row keeps its final look.
 */
class PostAnimationSet(
    private val layoutType: Ref.ObjectRef<StoryLayerView.LayoutType>,
    private val layer: StoryLayerView,
    private val pair: Pair<*, *>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layer.leftLayout.alpha = 1f
        layer.rightLayout.alpha = 1f
    }
}
