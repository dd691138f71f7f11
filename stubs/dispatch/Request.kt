// Stand-in for ExoPlayer's MediaItem under a renamed name: its id, clipping (Header), playback (unused), live (Options), metadata and request (Footer) parts.
package dispatch

import android.os.Bundle

/**
 * CREATOR restores only the id, empty when absent; ExoPlayer's MediaItem also restores its other
 * parts, which here always stay defaults.
 */
class Request(
    @JvmField val id: String,
    @JvmField val header: Header,
    @JvmField val playback: Any?,
    @JvmField val options: Options,
    @JvmField val payload: Payload,
    @JvmField val footer: Footer,
) : Bundleable {
    class Options : Bundleable {
        companion object {
            @JvmField val DEFAULT = Options()
            @JvmField val CREATOR = Bundleable.Creator { DEFAULT }
        }
    }

    open class BaseHeader : Bundleable {
        companion object {
            @JvmField val CREATOR = Bundleable.Creator { Header.DEFAULT }
        }
    }

    class Header : BaseHeader() {
        companion object {
            @JvmField val DEFAULT = Header()
        }
    }

    class Footer : Bundleable {
        companion object {
            @JvmField val DEFAULT = Footer()
            @JvmField val CREATOR = Bundleable.Creator { DEFAULT }
        }
    }

    companion object {
        @JvmField
        val CREATOR = Bundleable.Creator { bundle: Bundle ->
            Request(bundle.getString(keyFor(0), ""), Header.DEFAULT, null, Options.DEFAULT, Payload.EMPTY, Footer.DEFAULT)
        }
    }
}
