package app.tasks

import app.animation.AnimatedPanel

/**
 * Mode 1 re-enables the comment panel's send button once its loading look is in place.
 */
class ModeRunnable(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            1 -> (target as AnimatedPanel).sendButton.isEnabled = true
        }
    }
}
