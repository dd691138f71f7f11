package app.callbacks2

/**
 * Failure callback of a Google Fit disconnect started from onboarding; nothing more follows.
 */
object FitDisconnectErrorCallback : () -> Unit {
    override fun invoke() {
    }
}
