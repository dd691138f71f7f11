// Stand-in for ExoPlayer's DecoderCounters under a renamed name: decoder work counted while playing.
package decoder

class Counters {
    @JvmField var decoderInitCount = 0
    @JvmField var renderedOutputBufferCount = 0
    @JvmField var droppedBufferCount = 0
}
