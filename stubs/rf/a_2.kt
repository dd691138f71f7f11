// Stand-in for Firebase transport-runtime's Logging under its obfuscated name: a(tag, format, arg) logs at debug level.
package rf

import android.util.Log

object a_2 {
    @JvmStatic
    fun a(tag: String, format: String, arg: Any?) {
        Log.d("TRuntime.$tag", String.format(format, arg))
    }
}
