/*
 * Runs with a Disposable, as on subscribe, to open the WebSocket. It builds the URL, creates the
 * socket on the session's client with the given listener and stores the socket on the session.
 */
package websocket

import kotlin.jvm.internal.Lambda
import nq.Logger
import okhttp3.Request
import okhttp3.WebSocketListener
import app.remote.api.ServerUrl
import com.pelmevio.PelmeVioApp
import io.reactivex.disposables.Disposable

class WebSocketConnect(val session: WebSocketSession, listener: WebSocketSubjectListener) :
    Lambda<Unit>(1), (Disposable?) -> Unit {
    val listener: WebSocketListener = listener

    override fun invoke(subscription: Disposable?) {
        // The parts are joined with no separator added, so any slashes must come from the base URL
        // or session.url.
        val serverUrl = ServerUrl.get(PelmeVioApp.get()) + "v2" + session.url
        Logger.log("request_url>>> $serverUrl")
        val builder = Request.Builder()
        builder.url(serverUrl)
        val request = builder.build()
        val client = session.client
        val webSocket = client.newWebSocket(request, listener)
        // Must run before SendMessage or disconnect, because webSocket is lateinit and reading it
        // earlier throws.
        session.webSocket = webSocket
    }
}
