package app.reset

import android.content.Intent
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import com.pelmevio.screens.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ResetAuthenticatorTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `a refused token ends the session and returns to the start`() {
        signIn(backend)
        val prefs = GlobalContext.get().get<UserPrefs>()
        prefs.setAccessToken("forged")
        var refused: Throwable? = null
        // The app calls on io threads: the handler of a 401 clears the database, which Room refuses on the main thread.
        Thread { refused = runCatching { GlobalContext.get().get<ApiService>().getCurrentUser().blockingGet() }.exceptionOrNull() }
            .apply { start(); join() }
        assertEquals(401, (refused as HttpException).code())
        assertNull(prefs.getString("access_token"))
        var next: Intent? = null
        waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
    }
}
