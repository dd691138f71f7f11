// Stand-in for Firebase Crashlytics' CommonUtils.closeOrLog under a renamed name: closes, logging a failure.
package util

import android.util.Log
import java.io.Closeable
import java.io.IOException

object CloseUtils {
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
