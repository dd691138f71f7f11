// Stand-in for ExoPlayer's DefaultTrackSelector under a renamed name: its parameters, the format ordering, and the track infos built per track group.
package selection

import com.google.common.collect.b0_2
import com.google.common.collect.c0_2
import source.TrackGroup

class MediaTrackSelector private constructor() {
    /**
     * Unlike ExoPlayer's Parameters, which hold many more track constraints, this keeps only the
     * viewport.
     */
    class Parameters(
        @JvmField val viewportWidth: Int,
        @JvmField val viewportHeight: Int,
        @JvmField val viewportOrientationMayChange: Boolean,
    )

    /**
     * Unlike ExoPlayer's, this has no format field and no eligibility checks.
     */
    abstract class TrackInfo(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
    ) {
        interface Factory {
            fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): c0_2<*>
        }
    }

    class LanguageTrackInfo(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        trackIndex: Int,
        @JvmField val parameters: Parameters,
        @JvmField val formatSupport: Int,
        @JvmField val preferredAudioLanguage: String?,
    ) : TrackInfo(rendererIndex, trackGroup, trackIndex)

    class VideoTrackInfo(
        rendererIndex: Int,
        trackGroup: TrackGroup,
        trackIndex: Int,
        @JvmField val parameters: Parameters,
        @JvmField val formatSupport: Int,
        @JvmField val preferredMimeTypeFlags: Int,
        @JvmField val isWithinMaxConstraints: Boolean,
    ) : TrackInfo(rendererIndex, trackGroup, trackIndex)

    companion object {
        @JvmField
        val FORMAT_ORDERING: b0_2<Int> = object : b0_2<Int>() {
            override fun compare(a: Int, b: Int): Int = a.compareTo(b)
        }
    }
}
