// Stand-in for Firebase In-App Messaging's Logging under a renamed name: debug lines to the log.
package logging

object Logging {
    @JvmStatic
    fun logd(message: String) {
        android.util.Log.d("FIAM.Display", message)
    }
}
