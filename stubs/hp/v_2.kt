// Stand-in for OkHttp's OkHttpClient and its Builder under their obfuscated names: v_2(builder) builds the client.
package hp

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object v_2 {
    operator fun invoke(builder: a_2): OkHttpClient = builder.real.build()

    /** OkHttpClient.Builder: g is the authenticator, a adds an interceptor. */
    class a_2 {
        internal val real = OkHttpClient.Builder()

        var g: Authenticator = Authenticator.NONE
            set(value) {
                field = value
                real.authenticator(value)
            }

        fun a(interceptor: Interceptor): a_2 {
            real.addInterceptor(interceptor)
            return this
        }
    }
}
