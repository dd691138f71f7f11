package app.callbacks2

/**
 * Success callback of a Google Fit disconnect started from onboarding; nothing more follows.
 */
object FitDisconnectCallback : () -> Unit {
    override fun invoke() {
    }
}
