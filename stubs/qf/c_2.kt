// Stand-in for Firebase transport's LogEventDropped under its obfuscated name; a_2 is its Reason.
package qf

class c_2(@JvmField val eventsDroppedCount: Long, @JvmField val reason: a_2) {
    enum class a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR,
    }
}
