// Stand-in for ExoPlayer's Log under a renamed name.
package media

object VideoLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
