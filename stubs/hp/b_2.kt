// Stand-in for OkHttp's Authenticator under its obfuscated name; a is authenticate.
package hp

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

interface b_2 : Authenticator {
    fun a(route: f0_2?, response: c0_2): x_2?

    override fun authenticate(route: Route?, response: Response): Request? = a(route, response)
}
