// Stand-in for ExoPlayer's ParsableByteArray under the name the MPEG-TS section reader uses.
package media

open class ParsableBytes @JvmOverloads constructor(size: Int = 0) : app.bytes.ParsableBytes(size)
