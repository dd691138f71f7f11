// Stand-in for ExoPlayer's Format under a renamed name, with the fields an HLS playlist declares for a stream.
package app.media

class Format(
    @JvmField val id: String?,
    @JvmField val label: String?,
    @JvmField val language: String?,
    @JvmField val codecs: String?,
    @JvmField val bitrate: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val frameRate: Float
)
