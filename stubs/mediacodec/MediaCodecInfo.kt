// Stand-in for ExoPlayer's MediaCodecInfo under a renamed name: the codec's name.
package mediacodec

class MediaCodecInfo(val name: String)
