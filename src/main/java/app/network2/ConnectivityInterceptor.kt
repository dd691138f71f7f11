/*
 * OkHttp interceptor that checks the device has a usable network before each request and throws
 * NoNetworkException instead of sending when it does not.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The device counts as connected only if the active network reports Wi-Fi or cellular
        // transport; no active network, missing capabilities or any other transport yields false.
        val isConnected: Boolean = cm.activeNetwork?.let { nw ->
            cm.getNetworkCapabilities(nw)?.let { nc ->
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
            }
        } ?: false


        // Throwing here stops the chain, so no later interceptor runs and no call is made.
        if (!isConnected) {
            throw NoNetworkException(context)
        } else {
            val original = chain.request()

            val requestBuilder = original.newBuilder()

            val request = requestBuilder.build()
            return chain.proceed(request)
        }



    }

}
