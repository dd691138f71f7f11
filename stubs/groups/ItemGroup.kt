// Stand-in for ExoPlayer's TrackGroup under a renamed name: an id and its formats.
package groups

import dispatch.Bundleable
import dispatch.Item

class ItemGroup(@JvmField val id: String, vararg formats: Item) : Bundleable {
    @JvmField
    val formats: Array<out Item> = formats
}
