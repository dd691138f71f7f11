// Stand-in for the Facebook SDK's app event flusher under a renamed name; there is no server to flush to.
package events

class EventFlusher {
    var flushCount = 0
        private set

    companion object {
        @JvmStatic
        fun flushNow(flusher: EventFlusher) {
            flusher.flushCount++
        }
    }
}
