/*
 * Adds a bearer Authorization header from the stored token to each outgoing OkHttp request. With
 * no stored token, the request is sent unchanged.
 */
package app.fitbit.auth

import jalneza.AuthTokenStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val preferences: AuthTokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .apply {
                // The token is read on every request, so a token saved after a refresh is used
                // right away.
                val userCreds = preferences.getToken()
                if (userCreds != null) {
                    addHeader("Authorization", "Bearer ${userCreds.token}")
                }
            }
            .build()
        return chain.proceed(newRequest)
    }
}
