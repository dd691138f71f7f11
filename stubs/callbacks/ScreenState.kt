// Stand-in for ExoPlayer's device info helpers under a renamed name: a stream volume state turned into device info, its value, and a default marker.
package callbacks

class ScreenState(@JvmField val value: Any?) {
    companion object {
        @JvmField
        val defaultValue: Int = 0

        @JvmStatic
        fun toInfo(state: app.callbacks.ShopBinding): player.DeviceDetails = player.DeviceDetails(0, 0, if (state.muted) 0 else 1)
    }
}
