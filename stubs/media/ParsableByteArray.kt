// Stand-in for ExoPlayer's ParsableByteArray under the name the SCTE-35 decoder uses.
package media

class ParsableByteArray @JvmOverloads constructor(size: Int = 0) : app.bytes.ParsableBytes(size)
