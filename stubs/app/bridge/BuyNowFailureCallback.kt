// Stand-in for ExoPlayer's AnalyticsCollector under a renamed name: the event times of the last events.
package app.bridge

class BuyNowFailureCallback {
    @JvmField
    val eventTimes: MutableMap<Int, PlaybackListener.EventTime> = HashMap()
}
