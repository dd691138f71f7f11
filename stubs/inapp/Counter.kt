// Stand-in for Firebase In-App Messaging's rate limit counter under a renamed name: when its window started and its count.
package inapp

class Counter(private val startTime: Long, private val value: Long) {
    fun getStartTime(): Long = startTime

    fun getValue(): Long = value
}
