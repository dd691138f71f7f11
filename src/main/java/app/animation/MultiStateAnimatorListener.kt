/*
 * Reacts to animator events in one of three ways chosen by kind, casting target to the type that
 * kind expects. Kind 0 pauses a repeating ObjectAnimator, kind 1 disables an ActionButton's
 * primary view at start, and any other kind unlocks an AnimatedPanel at end. A target of the wrong
 * type throws at the cast.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import app.util.AnimatorPauseTask

class MultiStateAnimatorListener(
    val target: Any?,
    val kind: Int
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        if (this.kind == 0) {
            val objectAnimator: ObjectAnimator = this.target as ObjectAnimator
            objectAnimator.pause()
            // The paused animator is handed to a task posted on the main thread to run 400 ms
            // later.
            Handler(Looper.getMainLooper()).postDelayed(AnimatorPauseTask(objectAnimator, 2), 400L)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> return

            1 -> return

            else -> {
                val fix = this.target as AnimatedPanel
                fix.isAnimating = false
                fix.primaryView.setEnabled(true)
                fix.secondaryView.setEnabled(true)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (this.kind == 1) {
            val fix = this.target as ActionButton
            fix.primaryView.setEnabled(false)
        }
    }
}
