// Stand-ins for Glide's ResourceDecoder and Options under renamed names.
package decode

import engine.CachedResource
import java.io.IOException

class DecodeOptions

interface Decoder {
    @Throws(IOException::class)
    fun handles(source: Any?, options: DecodeOptions?): Boolean

    @Throws(IOException::class)
    fun decode(source: Any?, width: Int, height: Int, options: DecodeOptions?): CachedResource?
}
