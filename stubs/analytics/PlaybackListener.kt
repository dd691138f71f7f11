// Stand-in for ExoPlayer's AnalyticsListener under a renamed name: the two events the merged dispatcher forwards.
package analytics

import decoder.Counters
import media.MediaItem

interface PlaybackListener {
    fun onMediaItemChanged(mediaItem: MediaItem)

    fun onCountersUpdated(counters: Counters)
}
