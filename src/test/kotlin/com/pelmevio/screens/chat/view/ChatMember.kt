package com.pelmevio.screens.chat.view

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiService
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.us.R
import model.request.GroupRequest
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import testing.Backend
import testing.account

/** The signed-in user's new group that [members] joined by its invite, as the app's API gives it. */
fun newGroup(vararg members: ChatMember, request: GroupRequest = GroupRequest(groupName = "Walkers")): GroupData {
    val api = GlobalContext.get().get<ApiService>()
    val created = api.createGroup(request).blockingGet().data
    members.forEach { it.join(created.code!!) }
    return api.getGroup(created.id!!).blockingGet().data
}

/** The group's chat as a row of the chats tab opens it. */
fun openChat(group: GroupData) = Robolectric.buildActivity(ChatActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("group", group)).setup()

fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

/** The texts of the message rows on screen. */
fun shown(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.tvChatMessage)?.text?.toString() }

fun row(list: RecyclerView, text: String) = rows(list).first { it.findViewById<TextView>(R.id.tvChatMessage)?.text?.toString() == text }

/** Another member of the backend, outside the app: joins groups by invite and talks over the chat socket. */
class ChatMember(private val backend: Backend, email: String = "bob@example.com") {
    private val http = OkHttpClient()
    private val token = account(backend, email).jwt!!.token
    private lateinit var socket: WebSocket
    val frames = CopyOnWriteArrayList<String>()

    private fun request(path: String) = Request.Builder().url(backend.url + path).header("Authorization", "jwt $token")

    /** Posts [body] to [path] with Bob's token; the answer's data. */
    fun post(path: String, body: String = "{}"): String {
        val reply = http.newCall(request(path).post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        return JsonParser.parseString(reply.body!!.string()).asJsonObject["data"].toString()
    }

    fun join(code: String) { post("group/invite/$code") }

    fun say(group: GroupData, text: String) {
        socket = http.newWebSocket(request("v2/chat/${group.id}").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        })
        socket.send("""{"type":1,"data":"$text"}""")
    }
}
