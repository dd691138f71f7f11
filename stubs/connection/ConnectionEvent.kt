// Stand-in for a connection event under a renamed name: when it happened.
package connection

class ConnectionEvent(private val time: Long) {
    fun getTime(): Long = time
}
