// Stand-in for OkHttp's HttpLoggingInterceptor under its obfuscated name: b is the level as ordinal + 1 (1 NONE, 2 BASIC, 3 HEADERS, 4 BODY).
package up

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class b_2(mask: Int) : Interceptor {
    private val logging = HttpLoggingInterceptor()

    var b: Int
        get() = logging.level.ordinal + 1
        set(value) {
            logging.level = HttpLoggingInterceptor.Level.values()[value - 1]
        }

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
