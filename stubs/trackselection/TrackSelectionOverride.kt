// Stand-in for ExoPlayer's TrackSelectionOverride under a renamed name: a track group and the tracks chosen in it.
package trackselection

import dispatch.Bundleable
import source.TrackGroup

class TrackSelectionOverride(val mediaTrackGroup: TrackGroup, val trackIndices: List<Int>) : Bundleable
