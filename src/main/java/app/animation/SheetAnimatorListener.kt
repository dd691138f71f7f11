/*
 * Handles sheet and button animation events by kind. Kind 0 disables an ActionButton's views and
 * clears its cancelled flag at start. Kind 1 strips its current animator's listeners, records the
 * cancel and re-enables both views. Any other kind hides a FeedbackSheet and calls its dismiss
 * callback at end.
 */
package app.animation

import android.animation.Animator
import app.feedback.FeedbackSheet

class SheetAnimatorListener(
    val target: Any?,
    val kind: Int
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        if (this.kind == 1) {
            val fix = this.target as ActionButton
            val sheetA = fix.currentAnimator
            if (sheetA != null) {
                sheetA.removeAllListeners()
            }
            // animationCancelled stays true until a kind 0 listener's start resets it to false.
            fix.animationCancelled = true
            fix.primaryView.setEnabled(true)
            fix.secondaryView.setEnabled(true)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> return

            1 -> return

            else -> {
                val feedParams = this.target as FeedbackSheet
                // 4 is View.INVISIBLE, so the sheet is hidden but keeps its layout space. The
                // dismiss callback runs only after that.
                feedParams.sheetView.setVisibility(4)
                feedParams.onFeedbackSheetDismiss.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        if (this.kind == 0) {
            val fix = this.target as ActionButton
            fix.animationCancelled = false
            fix.secondaryView.setEnabled(false)
            fix.primaryView.setEnabled(false)
        }
    }
}
