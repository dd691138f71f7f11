// Stand-in for ExoPlayer's ParsingLoadable under a renamed name; only its Parser is used.
package app.upstream

import android.net.Uri
import java.io.InputStream

class ParsingLoadable private constructor() {
    /** Parses a loaded stream into an object. */
    fun interface Parser<T> {
        @Throws(java.io.IOException::class)
        fun parse(uri: Uri, inputStream: InputStream): T
    }
}
