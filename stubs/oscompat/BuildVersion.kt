// Stand-in for AndroidX core's BuildCompat under a renamed name.
package oscompat

object BuildVersion {
    @JvmStatic
    fun isAtLeast33(): Boolean = android.os.Build.VERSION.SDK_INT >= 33
}
