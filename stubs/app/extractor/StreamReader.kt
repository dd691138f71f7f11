// Stand-in for ExoPlayer's ExtractorInput under a renamed name: reads or peeks bytes of a media stream.
package app.extractor

import java.io.IOException

interface StreamReader {
    /** Reads [length] bytes into [target] at [offset]; false if the input ended first and that was allowed. */
    @Throws(IOException::class)
    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    /** Like [readFully], but the bytes stay to be read again. */
    @Throws(IOException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}
