/*
 * When the animation starts, crossfades the transition drawable over 600 ms and makes the host's
 * content view visible, since 0 is View.VISIBLE.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.TransitionDrawable

class TransitionStartListener(
    val transition: TransitionDrawable,
    val host: ScreenState
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        this.transition.startTransition(600)
        host.contentView.visibility = 0
    }
}
