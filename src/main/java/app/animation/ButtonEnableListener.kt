/*
 * Reacts to animation events by mode: mode 0 re-enables the ActionButton's button when the
 * animation ends, and any other mode calls EmojiPanel.setAnimating with false when it starts.
 */
package app.animation

/** Animator listener whose action depends on [mode]. */
class ButtonEnableListener(private val owner: CommentItem, private val mode: Int) :
    android.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animator: android.animation.Animator) {
        if (mode != 0) EmojiPanel.setAnimating(owner as EmojiPanel, false)
    }

    override fun onAnimationEnd(animator: android.animation.Animator) {
        // The owner is cast to ActionButton, so any other CommentItem throws ClassCastException
        // here.
        if (mode == 0) { val btn = ActionButton.getButton(owner as ActionButton); btn.isEnabled = true }
    }

    override fun onAnimationCancel(animator: android.animation.Animator) {}
    override fun onAnimationRepeat(animator: android.animation.Animator) {}
}
