// Stand-in for Firebase transport's LogEventDropped under a renamed name; Reason says why an event was dropped.
package metrics

class DroppedEvent private constructor() {
    enum class Reason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
