// Stand-in for the backend's identity endpoints (AuthService) and its jwt tokens, in memory.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val TOKEN_LIFETIME_SECONDS = 30L * 24 * 3600

internal fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

internal fun JsonObject.int(name: String): Int? = str(name)?.let { it.toIntOrNull() ?: it.toFloatOrNull()?.toInt() ?: fail(400, "Bad $name") }

internal fun JsonObject.float(name: String): Float? = str(name)?.let { it.toFloatOrNull() ?: fail(400, "Bad $name") }

internal fun JsonObject.bool(name: String): Boolean? = str(name)?.let { it.toBooleanStrictOrNull() ?: fail(400, "Bad $name") }

private fun BackendServer.sign(data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray())

/** A Token object ({"token", "exp"}) for [user]; exp is in epoch seconds. */
internal fun BackendServer.issueToken(user: User): JsonObject {
    val exp = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS
    val enc = Base64.getUrlEncoder().withoutPadding()
    val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
    val body = enc.encodeToString(gson.toJson(j("id" to user.id, "exp" to exp)).toByteArray())
    return j("token" to "$head.$body.${enc.encodeToString(sign("$head.$body"))}", "exp" to exp.toInt())
}

/** The user an `Authorization: jwt <token>` header names, null when it is missing, forged, expired or its user is gone. */
internal fun BackendServer.userFromAuth(header: String?): User? {
    val token = header?.takeIf { it.startsWith("jwt ") }?.removePrefix("jwt ")?.trim() ?: return null
    val parts = token.split('.')
    if (parts.size != 3) return null
    val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
    if (!MessageDigest.isEqual(signature, sign("${parts[0]}.${parts[1]}"))) return null
    val claims = runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull() ?: return null
    if ((claims.str("exp")?.toLongOrNull() ?: 0) < System.currentTimeMillis() / 1000) return null
    return users[claims.int("id")]
}

private fun BackendServer.sendConfirmationCode(user: User) = mailCode(confirmationCodes, user, "confirmation", code(6, "0123456789"))

/** Replaces the user's pending code in [codes] with [code] and mails it. */
private fun BackendServer.mailCode(codes: MutableMap<String, Int>, user: User, kind: String, code: String) {
    codes.values.removeAll { it == user.id }
    codes[code] = user.id
    // With mailer null the code is only stored and never delivered, unlike the backend, which
    // sends it by email.
    mailer?.invoke(user.email, kind, code)
}

private fun BackendServer.userResponse(user: User, isNew: Boolean = false) =
    ok(userJson(user, withToken = true).also { it.addProperty("isNew", isNew) })

internal fun BackendServer.authRoutes() {
    route("GET", "/whitelabel", auth = false) {
        server.ok(server.j("enableEmailConfirmation" to server.emailConfirmation, "enableWalkthroughOption" to server.walkthroughOption))
    }

    route("POST", "/identity/register", auth = false) {
        val body = json()
        val email = body.str("email")?.trim()?.lowercase()
        val password = body.str("password")
        if (email.isNullOrEmpty() || !email.contains('@') || password.isNullOrEmpty()) fail(400, "Email and password required")
        server.userByEmail(email)?.let { existing ->
            if (existing.confirmed || !server.emailConfirmation) fail(409, "Account already exists")
            server.sendConfirmationCode(existing)
            fail(423, "Email confirmation pending")
        }
        val user = User(server.nextId(), email, password)
        user.onboarding = body.get("onboarding_json")
        server.users[user.id] = user
        server.sendConfirmationCode(user)
        if (server.emailConfirmation) fail(423, "Email confirmation pending")
        server.userResponse(user, isNew = true)
    }

    route("POST", "/identity/login", auth = false) {
        val body = json()
        val user = server.userByEmail(body.str("email"))
        if (user?.password == null || user.password != body.str("password")) fail(403, "Email or password does not match")
        if (!user.confirmed && server.emailConfirmation) fail(423, "Email confirmation pending")
        server.userResponse(user)
    }

    route("GET", "/identity/confirmation/{code}", auth = false) {
        val user = server.confirmationCodes.remove(param("code"))?.let { server.users[it] } ?: fail(404, "Invalid code")
        user.confirmed = true
        server.userResponse(user)
    }

    route("POST", "/identity/forgotPassword", auth = false) {
        val user = server.userByEmail(json().str("email")) ?: fail(404, "Email not found")
        server.mailCode(server.resetCodes, user, "reset", server.code())
        server.ok(true)
    }

    route("POST", "/identity/resetPassword", auth = false) {
        val body = json()
        val password = body.str("password")
        if (password.isNullOrEmpty()) fail(400, "Password required")
        val user = server.resetCodes.remove(body.str("resetCode") ?: "")?.let { server.users[it] } ?: fail(404, "Reset code expired")
        user.password = password
        user.updatedAt = java.time.Instant.now()
        server.userResponse(user)
    }

    route("POST", "/identity/social-login/{provider}", auth = false) {
        val body = json()
        val provider = param("provider")
        val token = body.str("access_token")
        // Accounts come from a preloaded in-memory table keyed "provider:token", and unlike the
        // backend nothing asks the provider about the token, so any token not in the table gets
        // 403.
        val account = server.socialAccounts["$provider:$token"] ?: fail(403, "Social account not recognised")
        val email = account.str("email")!!
        var isNew = false
        val user = server.userByEmail(email) ?: User(server.nextId(), email, null).also {
            isNew = true
            it.firstName = account.str("firstName")
            it.lastName = account.str("lastName")
            it.birthdate = body.str("birth_date")
            it.gender = body.str("gender")
            it.photo = body.str("profile_url")
            it.onboarding = body.get("onboarding_json")
            server.users[it.id] = it
        }
        user.confirmed = true
        user.socialIds[provider] = token!!
        server.userResponse(user, isNew)
    }
}
