// Stand-in for a connection controller under a renamed name: how long a connection may stay silent.
package network

class ConnectionController(private val timeout: Long) {
    fun getTimeout(): Long = timeout
}
