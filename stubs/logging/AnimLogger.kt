// Stand-in for Lottie's Logger under a renamed name: warnings to the log.
package logging

object AnimLogger {
    @JvmStatic
    fun warning(message: String, error: Throwable?) {
        android.util.Log.w("LOTTIE", message, error)
    }
}
