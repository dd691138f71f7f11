// Stand-in for ExoPlayer's MediaCodecUtil under a renamed name; Ranker scores a codec.
package mediacodec

object MediaCodecUtil {
    interface Ranker {
        fun compare(codecInfo: Any?): Int
    }
}
