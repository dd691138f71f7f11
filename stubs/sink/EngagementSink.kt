// Stand-in for Firebase In-App Messaging's engagement metrics sink under a renamed name: keeps the logged events.
package sink

class EngagementSink {
    val events = mutableListOf<ByteArray>()

    @Synchronized
    fun logEvent(bytes: ByteArray) {
        events.add(bytes)
    }
}
