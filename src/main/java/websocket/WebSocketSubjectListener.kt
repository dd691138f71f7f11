/*
 * Turns OkHttp WebSocket callbacks into a PublishSubject of strings. Opening, text and binary
 * messages and the close reason are emitted as items. Closing completes the subject and a failure
 * ends it with an error. Because OkHttp calls onClosing before onClosed, the subject has already
 * completed when the close reason arrives, so that last onNext is dropped.
 */
package websocket

import android.util.Log
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import io.reactivex.subjects.PublishSubject

class WebSocketSubjectListener(val subject: PublishSubject<String>) : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("webSocketLogger", "onClosed Called")
        subject.onNext(reason)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.d("webSocketLogger", "onClosing Called")
        subject.onComplete()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.d("webSocketLogger", "onFailure Called ${t.message} message ${response?.message}")
        t.printStackTrace()
        // This terminates the subject, so later events emit nothing.
        subject.onError(t)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.d("webSocketLogger", "onMessage1 Called")
        subject.onNext(text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Log.d("webSocketLogger", "onMessage2 Called")
        super.onMessage(webSocket, bytes)
        // Emits Okio's descriptive toString form, not the payload decoded as text.
        subject.onNext(bytes.toString())
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.d("webSocketLogger", "onOpen Called")
        // Emits the handshake's HTTP status message, for example "Switching Protocols" for a 101
        // response.
        subject.onNext(response.message)
    }
}
