// Stand-in for the backend's group chat: the multipart chat endpoint, message deletion and the chat websocket, in memory.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** ChatMessage as the app reads it; messageParams is a JSON string of MessageParamsData. */
internal fun BackendServer.messageJson(group: Group, msg: ChatMsg, nested: Boolean = false): JsonObject {
    val replied = if (nested) null else msg.repliedTo?.let { id -> group.messages.firstOrNull { it.id == id } }
    val params = j(
        "message" to msg.text,
        "repliedTo" to replied?.let { messageJson(group, it, nested = true) },
        "expressions" to msg.reactions.map { j("userId" to it.key, "reaction" to it.value) },
        "expressionsCount" to msg.reactions.values.groupingBy { it }.eachCount().map { j("count" to it.value, "reaction" to it.key) },
    )
    return j(
        "id" to msg.id, "user" to msg.userId, "message" to msg.text, "messageType" to msg.type,
        "messageParams" to gson.toJson(params), "when" to msg.whenMs, "image" to msg.image, "deleted" to msg.deleted,
    )
}

private fun BackendServer.broadcast(group: Group, msg: ChatMsg) {
    val text = gson.toJson(messageJson(group, msg))
    sockets.filter { it.groupId == group.id }.forEach { it.socket.send(text) }
}

private fun BackendServer.post(group: Group, userId: Int, text: String, image: String?, repliedTo: Int?, type: String = "userMessage") {
    val now = maxOf(System.currentTimeMillis(), (group.messages.lastOrNull()?.whenMs ?: 0L) + 1)
    val msg = ChatMsg(nextId(), userId, text, image, now, repliedTo?.takeIf { id -> group.messages.any { it.id == id } })
    msg.type = type
    group.messages.add(msg)
    broadcast(group, msg)
}

/** A message the backend itself posts to a group's chat (user 0), of a system [type] such as "chatCheck". */
fun BackendServer.postSystemMessage(groupId: Int, type: String) = synchronized(this) {
    groups[groupId]?.let { post(it, 0, "", null, null, type) }
}

/** A frame from the app: SendMessageData, type 1 a text (data, repliedTo), type 0 a reaction (id, reaction) that toggles. */
private fun BackendServer.onSocketMessage(groupId: Int, userId: Int, text: String) {
    val group = groups[groupId]?.takeIf { userId in it.members } ?: return
    val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
    runCatching {
        when (frame.int("type")) {
            1 -> frame.str("data")?.trim()?.takeIf { it.isNotEmpty() }?.let { post(group, userId, it, null, frame.int("repliedTo")) }
            0 -> {
                val msg = group.messages.firstOrNull { it.id == frame.int("id") && !it.deleted } ?: return
                val reaction = frame.str("reaction") ?: return
                if (msg.reactions[userId] == reaction) msg.reactions.remove(userId) else msg.reactions[userId] = reaction
                broadcast(group, msg)
            }
        }
    }
}

private class ChatListener(val server: BackendServer, val groupId: Int, val userId: Int) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(server) {
            val group = server.groups[groupId]
            if (group == null || userId !in group.members) {
                webSocket.close(1008, "Not a member")
                return
            }
            server.sockets.add(ChatSocket(groupId, userId, webSocket))
            group.messages.forEach { webSocket.send(server.gson.toJson(server.messageJson(group, it))) }
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        synchronized(server) { server.onSocketMessage(groupId, userId, text) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        forget(webSocket)
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

    private fun forget(webSocket: WebSocket) {
        synchronized(server) { server.sockets.removeAll { it.socket === webSocket } }
    }
}

private fun Part.text(): String {
    val raw = String(bytes)
    if (contentType?.startsWith("application/json") != true) return raw
    return runCatching { JsonParser.parseString(raw).takeIf { it.isJsonPrimitive }?.asString }.getOrNull() ?: raw
}

/** A photo without a comment is posted with its link as the message's text: the app draws a message whose text is a link as an image. */
internal fun BackendServer.chatRoutes() {
    route("POST", "/group/{id}/chat") {
        val group = memberGroup()
        val parts = parts()
        val file = parts.firstOrNull { it.filename != null }
        val comment = parts.firstOrNull { it.name == "comment" && it.filename == null }?.text()?.trim()
        if (file == null && comment.isNullOrEmpty()) fail(400, "A file or a comment is required")
        val image = file?.let { server.storeFile(it) }
        server.post(group, me.id, comment.takeUnless { it.isNullOrEmpty() } ?: image!!, image, null)
        server.ok(null)
    }

    route("POST", "/group/chat/delete/{id}/{messageId}") {
        val group = memberGroup()
        val msg = group.messages.firstOrNull { it.id == intParam("messageId") } ?: fail(404, "Message not found")
        if (msg.userId != me.id) fail(403, "Only the author may delete a message")
        msg.deleted = true
        msg.text = ""
        msg.image = null
        msg.reactions.clear()
        server.broadcast(group, msg)
        server.ok(server.messageJson(group, msg))
    }

    for (path in listOf("/v2/chat/{id}", "/chat/{id}")) route("GET", path) {
        MockResponse().withWebSocketUpgrade(ChatListener(server, memberGroup().id, me.id))
    }
}
