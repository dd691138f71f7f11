// Stand-in for the stories SDK's event source under a renamed name; Listener receives each tracked event.
package events

class EventSource private constructor() {
    interface Listener {
        fun onEventReceived(event: TrackedEvent)
    }
}
