/*
 * Sends a text message over the session's current WebSocket and returns OkHttp's enqueue result.
 */
package websocket

import kotlin.jvm.internal.Lambda

class SendMessage(val session: WebSocketSession) : Lambda<Boolean>(1), (String) -> Boolean {
    override fun invoke(message: String): Boolean {
        return session.webSocket.send(message)
    }
}
