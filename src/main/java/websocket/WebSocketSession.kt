/*
 * Holds the endpoint path, the OkHttp client and, once connected, the socket.
 */
package websocket

import okhttp3.OkHttpClient
import okhttp3.WebSocket

class WebSocketSession(val url: String?, val client: OkHttpClient) {
    lateinit var webSocket: WebSocket

    fun disconnect() {
        // 1000 is the WebSocket normal-closure code, sent with no reason.
        webSocket.close(1000, null)
    }
}
