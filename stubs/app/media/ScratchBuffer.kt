// Stand-in for ExoPlayer's ParsableByteArray under the name the EBML reader uses for its scratch bytes.
package app.media

class ScratchBuffer(size: Int) : app.bytes.ParsableBytes(size)
