package websocket

import kotlin.jvm.internal.Lambda
import nq.Logger
import okhttp3.Request
import websocket.WebSocketListener
import subscriptions.Subscription

class WebSocketConnect(val session: WebSocketSession, listener: WebSocketSubjectListener) :
    Lambda<Unit>(1), (Subscription?) -> Unit {
    val listener: WebSocketListener = listener

    override fun invoke(subscription: Subscription?) {
        // session.url is appended as is, so it must start with a path separator. A null url
        // appends the text "null".
        val serverUrl = "https://api.service.example/v2" + session.url
        Logger.log("request_url>>> $serverUrl")
        val builder = Request.Builder()
        builder.url(serverUrl)
        val request = builder.build()
        val client = session.client
        val webSocket = client.newWebSocket(request, listener)
        // SendMessage uses this later. Sending before it is set throws.
        session.webSocket = webSocket
    }
}
