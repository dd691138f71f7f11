package app.util

import android.animation.ObjectAnimator

/**
 * Mode 2 resumes an animator that was paused on its repeat.
 */
class AnimatorPauseTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            2 -> (target as ObjectAnimator).resume()
        }
    }
}
