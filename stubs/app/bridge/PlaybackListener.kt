// Stand-in for ExoPlayer's AnalyticsListener under a renamed name: EventTime, the Events batch, and the callbacks the merged dispatcher forwards.
package app.bridge

import app.dispatch.LogUtils
import loading.MediaLoadData
import playback.FlagSet

interface PlaybackListener {
    class EventTime(@JvmField val realtimeMs: Long)

    class Events(@JvmField val flags: FlagSet, @JvmField val eventTimes: Map<Int, EventTime>)

    fun onEvents(player: LogUtils, events: Events)

    fun onMediaEvent(eventTime: EventTime, loadData: MediaLoadData)
}
