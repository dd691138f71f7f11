/*
 * OkHttp interceptor that stamps every request with a User-Agent of "android" and a Target of
 * "us", replacing any earlier values.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("User-Agent", "android")
        requestBuilder.header("Target", "us")
        request = requestBuilder.build()
        return chain.proceed(request)
    }
}
