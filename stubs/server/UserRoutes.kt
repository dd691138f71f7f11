// Stand-in for the backend's user endpoints (profile, photo, reminders, follow, push, contact-us, subscriptions), in memory.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt

private fun User.bmi(): Float? {
    val w = weight ?: return null
    val h = height?.takeIf { it > 0f } ?: return null
    val value = if (metrics == "kg") w / ((h / 100f) * (h / 100f)) else 703f * w / (h * h)
    return (value * 10).roundToInt() / 10f
}

/** UserData as the app reads it; [dashboard] is the member's dashboard in one group. */
internal fun BackendServer.userJson(user: User, withToken: Boolean = false, dashboard: JsonObject? = null): JsonObject = j(
    "id" to user.id,
    "email" to user.email,
    "confirmed" to user.confirmed,
    "photo" to user.photo,
    "firstName" to user.firstName,
    "lastName" to user.lastName,
    "birthdate" to user.birthdate,
    "gender" to user.gender,
    "weight" to user.weight,
    "weightPrivate" to user.weightPrivate,
    "height" to user.height,
    "metrics" to user.metrics,
    "jwt" to if (withToken) issueToken(user) else null,
    "dashboard" to dashboard,
    "fcm_token" to user.fcmToken?.let { j("token" to it, "exp" to 0) },
    "messagesIndex" to j("loserMM" to 0, "winnerMM" to 0, "dailyTips" to 0, "genericMM" to 0),
    "bmi" to user.bmi(),
    "source" to user.source,
    "isNew" to false,
    "isSubscribed" to user.isSubscribed,
    "createdAt" to user.createdAt.toString(),
    "followingIds" to user.following.toList(),
    "followerIds" to users.values.filter { user.id in it.following }.map { it.id },
    "waterReminder" to user.waterReminder,
)

private fun BackendServer.connectionInfo(user: User, viewer: User) = j(
    "birthdate" to user.birthdate,
    "bmi" to user.bmi(),
    "confirmed" to user.confirmed,
    "createdAt" to user.createdAt.toString(),
    "email" to user.email,
    "facebookId" to user.socialIds["facebook"],
    "firstName" to user.firstName,
    "follow" to (user.id in viewer.following),
    "followers" to users.values.count { user.id in it.following },
    "following" to user.following.size,
    "gender" to user.gender,
    "googleId" to user.socialIds["google"],
    "height" to user.height,
    "id" to user.id,
    "lastName" to user.lastName,
    "messagesIndex" to j("loserMM" to 0, "winnerMM" to 0, "dailyTips" to 0, "genericMM" to 0),
    "metrics" to user.metrics,
    "onTrial" to false,
    "photo" to user.photo,
    "resetCodeTime" to null,
    "roleId" to 1,
    "source" to user.source,
    "updatedAt" to user.updatedAt.toString(),
    "weight" to user.weight,
    "weightPrivate" to (user.weightPrivate ?: false),
)

internal fun BackendServer.userRoutes() {
    for (path in listOf("/user/me", "/v2/user/me")) route("GET", path) { server.ok(server.userJson(me)) }

    route("PUT", "/user/me") {
        val body = json()
        body.str("email")?.trim()?.lowercase()?.takeIf { it != me.email }?.let { email ->
            if (!email.contains('@')) fail(400, "Bad email")
            if (server.userByEmail(email) != null) fail(409, "Email already used")
            me.email = email
        }
        body.str("firstName")?.let { me.firstName = it }
        body.str("lastName")?.let { me.lastName = it }
        body.str("birthdate")?.let { me.birthdate = it }
        body.str("gender")?.let { me.gender = it }
        body.float("weight")?.let { me.weight = it }
        body.bool("weightPrivate")?.let { me.weightPrivate = it }
        body.float("height")?.let { me.height = it }
        body.str("metrics")?.let { me.metrics = it }
        body.str("fcm_token")?.let { me.fcmToken = it }
        body.str("source")?.let { me.source = it }
        body.bool("waterReminder")?.let { me.waterReminder = it }
        me.updatedAt = Instant.now()
        server.ok(server.userJson(me))
    }

    route("POST", "/user/photo") {
        val file = parts().firstOrNull { it.filename != null } ?: fail(400, "Photo part required")
        me.photo = server.storeFile(file)
        me.updatedAt = Instant.now()
        server.ok(server.userJson(me))
    }

    route("POST", "/v2/user/waterReminder") {
        me.waterReminder = json().bool("waterReminder") ?: fail(400, "waterReminder required")
        server.ok(server.j("reminder" to me.waterReminder))
    }

    route("POST", "/v2/user/timezone/update") {
        val zone = json().str("timezone") ?: fail(400, "timezone required")
        runCatching { ZoneId.of(zone, ZoneId.SHORT_IDS) }.getOrElse { fail(400, "Unknown timezone") }
        me.timezone = zone
        server.ok(server.j("timezone" to zone))
    }

    route("POST", "/v2/user/deleteAccount") {
        val data = server.userJson(me)
        server.users.remove(me.id)
        server.users.values.forEach { it.following.remove(me.id) }
        server.confirmationCodes.values.removeAll { it == me.id }
        server.resetCodes.values.removeAll { it == me.id }
        server.groups.values.toList().forEach { server.leaveGroup(it, me.id) }
        server.ok(data)
    }

    route("GET", "/v2/user/connectionInfo/{userId}") {
        val user = param("userId").toIntOrNull()?.let { server.users[it] } ?: fail(404, "User not found")
        server.ok(server.connectionInfo(user, me))
    }

    // status 2 follows, 1 (or 0) unfollows: the two actions the profile screen sends.
    route("POST", "/v2/user/followUser") {
        val body = json()
        val user = body.int("userId")?.let { server.users[it] } ?: fail(404, "User not found")
        if (user.id == me.id) fail(400, "Cannot follow yourself")
        when (body.int("status")) {
            2 -> me.following.add(user.id)
            0, 1 -> me.following.remove(user.id)
            else -> fail(400, "Bad status")
        }
        server.ok(null)
    }

    route("POST", "/user/contact-us") {
        val body = json()
        if (body.str("message").isNullOrBlank()) fail(400, "Message required")
        server.contactMessages.add(body.deepCopy().also { it.addProperty("userId", me.id) })
        server.ok(true)
    }

    route("POST", "/user/notifications/subscribe") {
        me.pushTokens.add(json().str("fcm_token") ?: fail(400, "fcm_token required"))
        server.ok(null)
    }

    route("POST", "/user/notifications/unsubscribe") {
        me.pushTokens.remove(json().str("fcm_token") ?: fail(400, "fcm_token required"))
        server.ok(null)
    }

    for (path in listOf("/v2/subscription/subscribe", "/v2/subscription/update")) route("POST", path) {
        me.subscriptionRequests.add(json().also { it.addProperty("endpoint", path) })
        server.ok(server.userJson(me))
    }
}
