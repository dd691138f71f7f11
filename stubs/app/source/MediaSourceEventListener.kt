// Stand-in for ExoPlayer's MediaSourceEventListener under a renamed name; its EventDispatcher is only passed to the tracker.
package app.source

interface MediaSourceEventListener {
    class EventDispatcher
}
