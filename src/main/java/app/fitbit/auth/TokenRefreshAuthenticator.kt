/*
 * OkHttp calls this authenticator after a response that demands authentication. Returning a
 * request retries the call, and returning null gives up and hands the failed response back.
 */
package app.fitbit.auth

import android.util.Base64
import fitbit.JalneZaService
import jalneza.AuthTokenStore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// Refreshes the stored Fitbit token and retries the request with the new bearer token.
class TokenRefreshAuthenticator(
    private val jalneZaService: JalneZaService,
    private val fitbitPreferences: AuthTokenStore,

    ) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val currentAuthToken = fitbitPreferences.getToken()
        if (currentAuthToken != null) {
            val apiClientBytes = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".toByteArray()
            // The client credentials go as HTTP Basic auth. NO_WRAP keeps the Base64 on one line,
            // because a line break would break the header.
            val base = "Basic " + Base64.encodeToString(apiClientBytes, Base64.NO_WRAP)
            val map = mapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to currentAuthToken.refreshToken
            )

            // The call runs synchronously, because authenticate must return the retry request
            // directly.
            val newAuthTokenResponse = jalneZaService.requestTokenCall(base, map).execute()
            val newAuthToken = newAuthTokenResponse.body()
            if (newAuthToken != null) {
                fitbitPreferences.saveToken(newAuthToken)
                // header replaces the old Authorization value instead of adding a second one.
                return response.request.newBuilder()
                    .header("Authorization", "Bearer ${newAuthToken.token}")
                    .build()
            }
        }
        // Returning null stops retrying when there is no stored token or the refresh returned no
        // body.
        return null
    }
}
