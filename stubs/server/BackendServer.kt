// Stand-in for the app's backend (ApiService, AuthService, the group chat websocket) and the Fitbit web API: one in-memory MockWebServer.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.WebSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CountDownLatch

internal class HttpError(val code: Int, message: String) : Exception(message)

internal fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)

internal class User(val id: Int, var email: String, var password: String?) {
    var confirmed = false
    var photo: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthdate: String? = null
    var gender: String? = null
    var weight: Float? = null
    var weightPrivate: Boolean? = null
    var height: Float? = null
    var metrics: String? = null
    var fcmToken: String? = null
    var source = "store"
    var isSubscribed = false
    var waterReminder: Boolean? = null
    var timezone: String? = null
    var onboarding: JsonElement? = null
    val createdAt: Instant = Instant.now()
    var updatedAt: Instant = createdAt
    val following = LinkedHashSet<Int>()
    val pushTokens = LinkedHashSet<String>()
    val subscriptionRequests = ArrayList<JsonObject>()
    val socialIds = HashMap<String, String>()
}

internal class Record(
    val id: Int, val userId: Int, val type: String, val value: Float, val date: LocalDate,
    val createdAt: Instant, val autoSync: String?, val recordId: String?
)

internal class ChatMsg(val id: Int, val userId: Int, var text: String, var image: String?, val whenMs: Long, val repliedTo: Int?) {
    var deleted = false
    var type = "userMessage"
    val reactions = LinkedHashMap<Int, String>()
}

internal class Group(val id: Int, var adminId: Int, val code: String, val createdAt: Long) {
    var name: String? = null
    var icon: String? = null
    var goal: Int? = null
    var steps: Int? = null
    var floors: Int? = null
    var water: Int? = null
    var checkday: Int? = null
    var duration: Int? = null
    var prize: String? = null
    var start: LocalDate? = null
    var end: LocalDate? = null
    var timezone: String? = null
    val members = LinkedHashSet<Int>()
    val records = ArrayList<Record>()
    val messages = ArrayList<ChatMsg>()

    fun zone(): ZoneId = runCatching { ZoneId.of(timezone, ZoneId.SHORT_IDS) }.getOrDefault(ZoneId.systemDefault())
    fun today(): LocalDate = LocalDate.now(zone())
}

internal class ChatSocket(val groupId: Int, val userId: Int, val socket: WebSocket)

internal class Part(val name: String?, val filename: String?, val contentType: String?, val bytes: ByteArray)

/** One request as a handler sees it: path parameters, the caller (for authorised routes) and the body readers. */
internal class Call(val server: BackendServer, val request: RecordedRequest, val params: Map<String, String>, val user: User?) {
    val me: User get() = user!!
    val bytes: ByteArray by lazy { request.body.clone().readByteArray() }

    fun param(name: String): String = params.getValue(name)
    fun intParam(name: String): Int = param(name).toIntOrNull() ?: fail(404, "Not found")

    fun json(): JsonObject = runCatching { JsonParser.parseString(String(bytes)).asJsonObject }
        .getOrElse { fail(400, "Invalid JSON body") }

    fun form(): Map<String, String> = String(bytes).split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    fun parts(): List<Part> {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: fail(400, "Multipart body expected")
        val out = ArrayList<Part>()
        try {
            MultipartReader(okio.Buffer().write(bytes), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"] ?: ""
                    fun attr(key: String) = Regex("""(?:^|;)\s*$key="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    out.add(Part(attr("name"), attr("filename"), part.headers["Content-Type"], part.body.readByteArray()))
                }
            }
        } catch (e: java.io.IOException) {
            fail(400, "Bad multipart body")
        }
        return out
    }
}

internal class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: Call.() -> MockResponse)

/**
 * The backend and the Fitbit web API in memory. [start] gives the base URL; the app's API base URL,
 * its websocket base ("<base>v2") and its Fitbit base URL all point at it.
 */
class BackendServer {
    private val web = MockWebServer()
    internal val gson = Gson()
    internal val random = SecureRandom()
    internal val secret = ByteArray(32).also { random.nextBytes(it) }
    internal val routes = ArrayList<Route>()
    internal val users = LinkedHashMap<Int, User>()
    internal val groups = LinkedHashMap<Int, Group>()
    internal val files = HashMap<String, Pair<String, ByteArray>>()
    internal val confirmationCodes = LinkedHashMap<String, Int>()
    internal val resetCodes = LinkedHashMap<String, Int>()
    internal val socialAccounts = HashMap<String, JsonObject>()
    internal val contactMessages = ArrayList<JsonObject>()
    internal val sockets = ArrayList<ChatSocket>()
    internal val fitbit = FitbitState()
    private var lastId = 0

    /** What `/whitelabel` reports; with confirmation on, unconfirmed users get 423 at register and login. */
    @Volatile var emailConfirmation = true
    @Volatile var walkthroughOption = false

    /** Called with (email, "confirmation" or "reset", code) for each code the server mails; `main` prints them. */
    @Volatile var mailer: ((String, String, String) -> Unit)? = null

    var baseUrl: String = ""
        private set

    init {
        authRoutes()
        userRoutes()
        groupRoutes()
        chatRoutes()
        fitbitRoutes()
        route("GET", "/files/{name}", auth = false) {
            val file = server.files[param("name")] ?: fail(404, "Not found")
            MockResponse().setHeader("Content-Type", file.first).setBody(okio.Buffer().write(file.second))
        }
    }

    internal fun nextId() = ++lastId

    internal fun route(method: String, path: String, auth: Boolean = true, handler: Call.() -> MockResponse) {
        routes.add(Route(method, path.trim('/').split('/'), auth, handler))
    }

    fun start(port: Int = 0): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        web.start(port)
        baseUrl = web.url("/").toString()
        return baseUrl
    }

    fun shutdown() {
        synchronized(this) { sockets.toList() }.forEach { it.socket.close(1001, "Server shutdown") }
        web.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse = synchronized(this) {
        val segments = request.requestUrl?.pathSegments?.dropLastWhile { it.isEmpty() } ?: emptyList()
        try {
            for (route in routes) {
                if (route.method != request.method || route.segments.size != segments.size) continue
                val params = HashMap<String, String>()
                val matches = route.segments.indices.all { i ->
                    val pattern = route.segments[i]
                    if (pattern.startsWith("{")) {
                        params[pattern.trim('{', '}')] = segments[i]; true
                    } else pattern == segments[i]
                }
                if (!matches) continue
                val user = if (route.auth) userFromAuth(request.getHeader("Authorization")) ?: fail(401, "Unauthorized") else null
                return Call(this, request, params, user).(route.handler)()
            }
            fail(404, "Not found")
        } catch (e: HttpError) {
            respond(e.code, j("error" to e.message, "data" to null))
        } catch (e: Exception) {
            respond(500, j("error" to e.toString(), "data" to null))
        }
    }

    internal fun respond(code: Int, body: JsonElement): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    internal fun ok(data: Any?): MockResponse = respond(200, j("error" to "", "data" to data))

    internal fun j(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
        pairs.forEach { (k, v) -> o.add(k, tree(v)) }
    }

    internal fun tree(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is List<*> -> JsonArray().also { a -> value.forEach { a.add(tree(it)) } }
        else -> gson.toJsonTree(value)
    }

    internal fun code(length: Int = 8, chars: String = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"): String {
        return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    internal fun storeFile(part: Part): String {
        val ext = part.filename?.substringAfterLast('.', "")?.filter { it.isLetterOrDigit() }?.take(5).orEmpty()
        val name = code(16).lowercase() + if (ext.isEmpty()) "" else ".$ext"
        files[name] = (part.contentType ?: "application/octet-stream") to part.bytes
        return baseUrl + "files/" + name
    }

    internal fun userByEmail(email: String?): User? =
        email?.trim()?.lowercase()?.let { e -> users.values.firstOrNull { it.email == e } }

    // Reading what a user can't read through the API.

    /** The confirmation code last sent to [email], null when none is pending. */
    fun confirmationCode(email: String): String? = lastCode(confirmationCodes, email)

    /** The password reset code last sent to [email], null when none is pending. */
    fun resetCode(email: String): String? = lastCode(resetCodes, email)

    private fun lastCode(codes: Map<String, Int>, email: String): String? = synchronized(this) {
        val id = userByEmail(email)?.id
        codes.entries.lastOrNull { it.value == id }?.key
    }

    fun userId(email: String): Int? = synchronized(this) { userByEmail(email)?.id }

    /** The records sent to `/group/{id}/record`, oldest first, each as a JSON object. */
    fun records(groupId: Int): List<JsonObject> = synchronized(this) {
        groups[groupId]?.records?.map {
            j("id" to it.id, "userId" to it.userId, "type" to it.type, "value" to it.value, "date" to it.date.toString(),
                "autoSync" to it.autoSync, "recordId" to it.recordId)
        } ?: emptyList()
    }

    /** A group's chat messages in the JSON the websocket sends. */
    fun chatMessages(groupId: Int): List<JsonObject> = synchronized(this) {
        groups[groupId]?.messages?.map { messageJson(groups.getValue(groupId), it) } ?: emptyList()
    }

    fun groupIds(): List<Int> = synchronized(this) { groups.keys.toList() }

    fun contactMessages(): List<JsonObject> = synchronized(this) { contactMessages.toList() }

    fun pushTokens(email: String): Set<String> = synchronized(this) { userByEmail(email)?.pushTokens?.toSet() ?: emptySet() }

    fun subscriptionRequests(email: String): List<JsonObject> =
        synchronized(this) { userByEmail(email)?.subscriptionRequests?.toList() ?: emptyList() }

    /** What billing granted; the subscription endpoints only record what the app sends. */
    fun setSubscribed(email: String, subscribed: Boolean) = synchronized(this) {
        userByEmail(email)?.isSubscribed = subscribed
    }

    /** An account a sign-in provider vouches for: social login with this access token logs in as [email]. */
    fun addSocialAccount(provider: String, accessToken: String, email: String, firstName: String? = null, lastName: String? = null) =
        synchronized(this) {
            socialAccounts["$provider:$accessToken"] = j("email" to email.trim().lowercase(), "firstName" to firstName, "lastName" to lastName)
        }
}

fun main(args: Array<String>) {
    val server = BackendServer()
    server.mailer = { email, kind, code -> println("Mail to $email: $kind code $code") }
    val url = server.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Backend at $url (websocket base ${url}v2, Fitbit API base $url)")
    val stop = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown(); stop.countDown() })
    stop.await()
}
