/*
 * The mode picks when the listener acts. Mode 0 acts at animation start and treats the item as an
 * AnimatedPanel. Any other mode acts at the end and marks the item, cast to EmojiKeyboard, as done
 * animating. An item of the wrong type for its mode fails the cast.
 */
package app.animation

import android.animation.Animator
import android.view.View
import app.tasks.ModeRunnable

class ModeAnimatorListener(private val item: CommentItem, private val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        if (mode != 0) {
            (item as EmojiKeyboard).setAnimationDone(true)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator) {
        if (mode == 0) {
            val panel = item as AnimatedPanel
            panel.prepareLoadingState()
            panel.overlayView.visibility = View.VISIBLE
            panel.sendButton.visibility = View.VISIBLE
            panel.sendButton.isEnabled = false
            // The runnable is posted, so it runs on a later pass of the UI message queue, after
            // these visibility and enabled changes.
            panel.contentContainer.post(ModeRunnable(panel, 1))
        }
    }

}
