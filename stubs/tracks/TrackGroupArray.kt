// Stand-in for ExoPlayer's TrackGroupArray under a renamed name: the track groups of a period.
package tracks

import dispatch.Bundleable

class TrackGroupArray(val groups: Array<out Bundleable>) : Bundleable {
    constructor() : this(emptyArray<Bundleable>())

    val length: Int get() = groups.size
}
