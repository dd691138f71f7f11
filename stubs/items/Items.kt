// Stand-in for ExoPlayer's TracksInfo under a renamed name: a list of track group infos.
package items

import dispatch.Bundleable

class Items(@JvmField val groups: List<Any?>) : Bundleable {
    companion object {
        @JvmField
        val TYPE: Int = 0
    }
}
