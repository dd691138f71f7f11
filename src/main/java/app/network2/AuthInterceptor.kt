/*
 * OkHttp interceptor that copies each outgoing request and sets an Authorization header of "jwt "
 * followed by the stored access_token.
 */
package app.network2

import app.user.prefs.UserPrefs
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val preference: UserPrefs) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add the authorization header
        val requestBuilder = original.newBuilder().headers(original.headers.newBuilder().also { header ->
                header["Authorization"] = "jwt ${preference.getString("access_token")}"
            }.build())

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
