// Stand-in for ExoPlayer's TrackGroup under a renamed name: its formats and their count.
package source

import app.dispatch.TrackFormat

class TrackGroup(vararg formats: TrackFormat) : dispatch.Bundleable {
    @JvmField
    val formats: Array<out TrackFormat> = formats

    @JvmField
    val length: Int = formats.size

    companion object {
        @JvmField
        val CREATOR = dispatch.Bundleable.Creator { TrackGroup() }
    }
}
