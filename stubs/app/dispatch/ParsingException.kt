// Stand-in for ExoPlayer's ParserException under a renamed name: malformed media data.
package app.dispatch

import java.io.IOException

class ParsingException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?): ParsingException = ParsingException(message, cause)
    }
}
