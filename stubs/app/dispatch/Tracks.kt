// Stand-in for ExoPlayer's Tracks under a renamed name; Group is one track group with each track's support and selection.
package app.dispatch

import dispatch.Bundleable
import source.TrackGroup

class Tracks private constructor() {
    class Group(
        val mediaTrackGroup: TrackGroup,
        val adaptiveSupported: Boolean,
        val trackSupport: IntArray,
        val trackSelected: BooleanArray,
    ) : Bundleable
}
