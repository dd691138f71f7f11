// Stand-ins for ExoPlayer's FilterableManifest and FilteringManifestParser under renamed names: a manifest copied down to some streams, and a parser that does that copy.
package app.offline

import android.net.Uri
import app.upstream.ParsingLoadable
import com.fentavio.peltedor.exoplayer2.common.offline.StreamKey
import java.io.InputStream

interface FilterableManifest<T> {
    fun copyWithStreamKeys(streamKeys: List<StreamKey>): T
}

class FilteringManifestParser<T : FilterableManifest<T>>(
    private val parser: ParsingLoadable.Parser<out T>,
    private val streamKeys: List<StreamKey>?
) : ParsingLoadable.Parser<T> {
    override fun parse(uri: Uri, inputStream: InputStream): T {
        val manifest = parser.parse(uri, inputStream)
        return if (streamKeys.isNullOrEmpty()) manifest else manifest.copyWithStreamKeys(streamKeys)
    }
}
