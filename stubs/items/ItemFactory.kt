// Stand-in for ExoPlayer's TrackGroupInfo creator under a renamed name.
package items

import dispatch.Bundleable

object ItemFactory {
    @JvmField
    val CREATOR = Bundleable.Creator { dispatch.Item(null) }
}
