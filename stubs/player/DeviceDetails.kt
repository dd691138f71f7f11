// Stand-in for ExoPlayer's DeviceInfo under a renamed name: the playback type and volume range.
package player

class DeviceDetails(@JvmField val playbackType: Int, @JvmField val minVolume: Int, @JvmField val maxVolume: Int)
