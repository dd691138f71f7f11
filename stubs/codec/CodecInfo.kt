// Stand-in for ExoPlayer's MediaCodecInfo under a renamed name: the codec's name and the mime types it decodes.
package codec

class CodecInfo(val name: String, private val mimeTypes: Set<String>) {
    fun supports(format: player.TrackFormat): Boolean = format.sampleMimeType in mimeTypes
}
