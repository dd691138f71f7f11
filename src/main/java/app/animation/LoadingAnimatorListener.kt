/*
 * When the animation starts, disables the panel's input field and send button and shows the
 * loading icon on the send button. The other callbacks do nothing.
 */
package app.animation

import android.animation.Animator
import com.pelmevio.us.R
import app.util.Lazies

class LoadingAnimatorListener(private val owner: AnimatedPanel) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator) {
        owner.inputField.isEnabled = false
        owner.sendButton.isEnabled = false
        owner.sendIcon.setImageDrawable(Lazies.getDrawable(owner.context, R.drawable.st_comment_icon_load))
    }
}
