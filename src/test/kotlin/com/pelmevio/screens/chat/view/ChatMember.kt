package com.pelmevio.screens.chat.view

import app.remote.api.ApiService
import app.remote.api.AuthService
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.request.CredentialsRequest
import model.request.GroupRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.koin.core.context.GlobalContext
import java.util.concurrent.CopyOnWriteArrayList
import testing.Backend

/** The signed-in user's new group that [members] joined by its invite, as the app's API gives it. */
fun newGroup(name: String = "Walkers", vararg members: ChatMember): GroupData {
    val api = GlobalContext.get().get<ApiService>()
    val created = api.createGroup(GroupRequest(groupName = name)).blockingGet().data
    members.forEach { it.join(created.code!!) }
    return api.getGroup(created.id!!).blockingGet().data
}

/** Another member of the backend, outside the app: joins a group by its invite and holds its chat socket. */
class ChatMember(private val backend: Backend, email: String = "bob@example.com") {
    private val http = OkHttpClient()
    private val token: String
    val frames = CopyOnWriteArrayList<String>()
    lateinit var socket: WebSocket

    init {
        backend.server.emailConfirmation = false
        val auth = GlobalContext.get().get<AuthService>()
        auth.register(CredentialsRequest(email, "secret1")).blockingGet()
        token = auth.login(CredentialsRequest(email, "secret1")).blockingGet().data.jwt!!.token
    }

    private fun request(path: String) = Request.Builder().url(backend.url + path).header("Authorization", "jwt $token")

    fun join(code: String) = http.newCall(request("group/invite/$code")
        .post(ByteArray(0).toRequestBody()).build()).execute().close()

    fun openChat(group: GroupData) {
        socket = http.newWebSocket(request("v2/chat/${group.id}").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        })
    }

    fun say(text: String) = socket.send("""{"type":1,"data":"$text"}""")
}
