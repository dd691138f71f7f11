/*
 * Callable error handler that prints any throwable's stack trace.
 */
package app.errors

object StackTraceLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
