// Stand-in for ExoPlayer's MediaItem under a renamed name: its id and URI.
package media

class MediaItem(@JvmField val mediaId: String, @JvmField val uri: android.net.Uri?)
