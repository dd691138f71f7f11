package app.settings

object SilentErrorHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast fails on any value other than a Throwable.
        val e = p1 as Throwable

        // The error is ignored
    }
}
