// Stand-in for the Fitbit web API (sign-in page, OAuth token and revoke, daily activity and water), in memory, at the server's root paths.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.util.TreeMap

internal class FitbitDay(var steps: Int = 0, var floors: Int = 0, var water: Double = 0.0, var calories: Int = 0)

internal class FitbitState {
    val days = TreeMap<LocalDate, FitbitDay>()
    val codes = HashSet<String>()
    val accessTokens = HashMap<String, String>()
    val refreshTokens = HashSet<String>()
    val revoked = ArrayList<String>()
    val userId = "FB" + (100000..999999).random()
}

private fun BackendServer.fitbitError(code: Int, type: String, message: String): MockResponse =
    respond(code, j("errors" to listOf(j("errorType" to type, "message" to message)), "success" to false))

private fun BackendServer.issueFitbitTokens(): MockResponse {
    val access = code(32)
    val refresh = code(32)
    fitbit.accessTokens[access] = refresh
    fitbit.refreshTokens.add(refresh)
    // Tokens here never expire, though expires_in says 28800; Fitbit rejects an expired access
    // token.
    return respond(200, j(
        "access_token" to access, "refresh_token" to refresh, "expires_in" to 28800,
        "user_id" to fitbit.userId, "scope" to "activity nutrition", "token_type" to "Bearer",
    ))
}

private fun Call.fitbitDate(name: String): LocalDate {
    val value = param(name).removeSuffix(".json")
    // Here "today" is the date in the server's default zone, while Fitbit uses the user's profile
    // timezone; a bad date gets the backend's error body, not Fitbit's errors array.
    return if (value == "today") LocalDate.now() else runCatching { LocalDate.parse(value) }.getOrElse { fail(400, "Bad date") }
}

/** Runs [body] for a request carrying a live Fitbit bearer token; else Fitbit's 401. */
private fun Call.withFitbitToken(body: () -> MockResponse): MockResponse {
    val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
    if (token == null || token !in server.fitbit.accessTokens) return server.fitbitError(401, "invalid_token", "Access token invalid")
    return body()
}

private fun Call.range(key: String, value: (FitbitDay) -> Any): MockResponse = withFitbitToken {
    val from = fitbitDate("start_date")
    val to = fitbitDate("end_date")
    if (to.isBefore(from)) fail(400, "End date before start date")
    val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }
        .map { server.j("dateTime" to it.toString(), "value" to value(server.fitbit.days[it] ?: FitbitDay())) }.toList()
    server.respond(200, server.j(key to days))
}

internal fun BackendServer.fitbitRoutes() {
    // This stub redirects at once with a new code, skipping the sign-in and consent page Fitbit
    // shows.
    route("GET", "/oauth2/authorize", auth = false) {
        val redirect = request.requestUrl?.queryParameter("redirect_uri") ?: fail(400, "redirect_uri required")
        if (request.requestUrl?.queryParameter("response_type") != "code") fail(400, "response_type must be code")
        val code = server.fitbitAuthorizationCode()
        val state = request.requestUrl?.queryParameter("state")?.let { "&state=$it" } ?: ""
        MockResponse().setResponseCode(302).setHeader("Location", redirect + (if ('?' in redirect) "&" else "?") + "code=" + code + state)
    }

    route("POST", "/oauth2/token", auth = false) {
        // Only the Basic scheme is checked; unlike Fitbit, this stub accepts any client
        // credentials.
        if (request.getHeader("Authorization")?.startsWith("Basic ") != true) return@route server.fitbitError(401, "invalid_client", "Client credentials required")
        val form = form()
        when (form["grant_type"]) {
            "authorization_code" ->
                if (server.fitbit.codes.remove(form["code"])) server.issueFitbitTokens()
                else server.fitbitError(400, "invalid_grant", "Authorization code invalid")
            "refresh_token" -> {
                val refresh = form["refresh_token"]
                if (refresh == null || !server.fitbit.refreshTokens.remove(refresh)) return@route server.fitbitError(400, "invalid_grant", "Refresh token invalid")
                server.fitbit.accessTokens.values.removeAll { it == refresh }
                server.issueFitbitTokens()
            }
            else -> server.fitbitError(400, "unsupported_grant_type", "Unsupported grant type")
        }
    }

    route("POST", "/oauth2/revoke", auth = false) {
        if (request.getHeader("Authorization")?.startsWith("Basic ") != true) return@route server.fitbitError(401, "invalid_client", "Client credentials required")
        val token = form()["token"] ?: fail(400, "token required")
        val refresh = server.fitbit.accessTokens.remove(token) ?: token.takeIf { it in server.fitbit.refreshTokens }
        if (refresh != null) {
            server.fitbit.refreshTokens.remove(refresh)
            server.fitbit.accessTokens.values.removeAll { it == refresh }
            server.fitbit.revoked.add(token)
        }
        server.respond(200, JsonObject())
    }

    route("GET", "/1/user/-/activities/date/{date}", auth = false) {
        withFitbitToken {
            val day = server.fitbit.days[fitbitDate("date")] ?: FitbitDay()
            server.respond(200, server.j(
                "activities" to emptyList<Any>(),
                "summary" to server.j("floors" to day.floors, "caloriesOut" to day.calories, "steps" to day.steps, "calories" to day.calories),
            ))
        }
    }

    route("GET", "/1/user/-/activities/steps/date/{start_date}/{end_date}", auth = false) { range("activities-steps") { it.steps.toString() } }

    route("GET", "/1/user/-/activities/floors/date/{start_date}/{end_date}", auth = false) { range("activities-floors") { it.floors.toString() } }

    route("GET", "/1/user/-/foods/log/water/date/{start_date}/{end_date}", auth = false) { range("foods-log-water") { it.water } }
}

/** Sets what the Fitbit account recorded on [date] (yyyy-MM-dd). */
fun BackendServer.fitbitDay(date: String, steps: Int = 0, floors: Int = 0, water: Double = 0.0, calories: Int = 0) = synchronized(this) {
    fitbit.days[LocalDate.parse(date)] = FitbitDay(steps, floors, water, calories)
}

/** A code as the sign-in page would hand to the redirect URL, for a test that skips the page. */
fun BackendServer.fitbitAuthorizationCode(): String = synchronized(this) { code(24).also { fitbit.codes.add(it) } }

/** The tokens revoked through `/oauth2/revoke`. */
fun BackendServer.fitbitRevokedTokens(): List<String> = synchronized(this) { fitbit.revoked.toList() }
