// Stand-in for ExoPlayer's AdPlaybackState under a renamed name: ad groups, resume position, content duration and removed groups.
package ads

import dispatch.Bundleable

class AdPlaybackState(
    val adGroups: Array<AdGroup>,
    val adResumePositionUs: Long,
    val contentDurationUs: Long,
    val removedAdGroupCount: Int,
) : Bundleable {
    class AdGroup(val timeUs: Long) : Bundleable {
        companion object {
            @JvmField
            val CREATOR = Bundleable.Creator { bundle -> AdGroup(bundle.getLong(Integer.toString(0, 36))) }
        }
    }
}
