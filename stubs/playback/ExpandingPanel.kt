// Stand-in for ExoPlayer's Util under a renamed name: SDK_INT is the device's API level.
package playback

object ExpandingPanel {
    @JvmField
    val SDK_INT: Int = android.os.Build.VERSION.SDK_INT
}
