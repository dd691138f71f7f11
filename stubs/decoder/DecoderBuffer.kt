// Stand-in for ExoPlayer's DecoderInputBuffer under a renamed name: the input bytes and the time of a sample.
package decoder

import java.nio.ByteBuffer

open class DecoderBuffer(private val bufferReplacementMode: Int) {
    @JvmField var data: ByteBuffer? = null
    /** The sample time in microseconds. */
    @JvmField var baseTimestamp: Long = 0
}
