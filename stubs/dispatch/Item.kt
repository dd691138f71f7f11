// Stand-in for ExoPlayer's Format under a renamed name: one track's format, restored from a Bundle.
package dispatch

class Item(@JvmField val id: String?) : Bundleable {
    companion object {
        @JvmField
        val CREATOR = Bundleable.Creator { bundle -> Item(bundle.getString(keyFor(0))) }
    }
}
