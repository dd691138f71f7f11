/*
 * Signs in against the Backend rule's server and checks two things: the token saved to UserPrefs
 * at login authorizes the next ApiService call, and a login with a bad password fails with HTTP
 * 403.
 */
package app.remote

import app.remote.api.ApiService
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import com.pelmevio.remote.model.request.CredentialsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testing.Backend
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the token kept at login is sent on the next call`() {
        val user = signIn(backend)
        val prefs = GlobalContext.get().get<UserPrefs>()
        assertTrue(prefs.getString("access_token")!!.isNotEmpty())

        // blockingGet waits for the call, and the user returned must match the one signIn created.
        val me = GlobalContext.get().get<ApiService>().getCurrentUser().blockingGet().data
        assertEquals(user.id, me.id)
        assertEquals("ann@example.com", me.email)
    }

    @Test
    fun `a wrong password is refused`() {
        signIn(backend)
        val auth = GlobalContext.get().get<AuthService>()
        val refused = runCatching { auth.login(CredentialsRequest("ann@example.com", "wrong")).blockingGet() }
        // The refusal arrives as an HttpException carrying the server's status.
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
    }
}
