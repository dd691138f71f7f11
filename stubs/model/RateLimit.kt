// Stand-in for Firebase In-App Messaging's RateLimit under a renamed name: how many events in how long a window.
package model

class RateLimit(private val limit: Long, private val timeToLiveMillis: Long) {
    fun getLimit(): Long = limit

    fun getTimeToLiveMillis(): Long = timeToLiveMillis
}
