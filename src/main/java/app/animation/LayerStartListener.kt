/*
 * On animation start, turns off the left and right layouts' click actions and gives the row list a
 * background. The background is chosen by the current layout type and scaled by position.
 */
package app.animation

import android.animation.Animator
import kotlin.jvm.internal.Ref

class LayerStartListener(
    private val layer: StoryLayerView,
    private val layoutType: Ref.ObjectRef<StoryLayerView.LayoutType>,
    private val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {
        layer.run {
            leftLayout.setOnClickListener(NoOpClickListener)
            rightLayout.setOnClickListener(NoOpClickListener)
            // The type is read through the Ref when the animation starts, not when the listener is
            // created.
            val drawable = when (layoutType.element.ordinal) {
                // The second argument is position scaled down by ten, so position 5 passes 0.5.
                0, 1 -> createBackground(1, position / 10f, peltedorLayer.getStyle().color)
                // Only the third type adds side padding before its background is built.
                2 -> {
                    leftLayout.setPadding(sidePadding, 0, 0, 0)
                    rightLayout.setPadding(0, 0, sidePadding, 0)
                    createBackground(2, position / 10f, peltedorLayer.getStyle().color)
                }
                else -> return
            }
            rowListLayout.background = drawable
        }
    }

}
