// Stand-in for ExoPlayer's ExoPlayerImpl under a renamed name: the last reported value, and the relay that reads it when an event is sent.
package app.media.engine

class PlayerImpl {
    @JvmField var lastReportedValue: Any? = null

    class EventRelay(@JvmField val player: PlayerImpl)
}
