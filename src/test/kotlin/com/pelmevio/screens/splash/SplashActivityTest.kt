/*
 * Tests where SplashActivity routes according to session state and incoming links. launch starts
 * the splash with an ACTION_VIEW intent whose data is the parsed link, or null, and returns the
 * intent the splash started. The infix opens then checks that intent's target. State carries
 * across launches within one test, so a second launch can route differently from the first. The
 * last test makes a request with a replaced token off the main thread. It checks that the 401
 * clears the stored token and that the splash is started again.
 */
package com.pelmevio.screens.splash

import android.content.Intent
import android.net.Uri
import app.remote.api.ApiService
import com.pelmevio.screens.*
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import testing.*

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val backend = Backend()

    // A null link gives an ACTION_VIEW intent with null data.
    private fun launch(link: String? = null) = open<SplashActivity>(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).nextScreen()

    @Test
    fun `a first launch shows the welcome questions, a later one without a session the login`() {
        launch() opens WelcomeActivity::class
        // The first launch in this test leaves state behind, so the second, still without a
        // session, goes to login.
        launch() opens LoginActivity::class
    }

    @Test
    fun `a stored session opens the main screen, and later a story link in it`() {
        signInWithProfile(backend)
        launch() opens MainActivity::class
        // The story link is expected to reach the main screen unchanged, in param_peltedor_data.
        assertEquals("storylyapp://story?g=1", launch("storylyapp://story?g=1").getStringExtra("param_peltedor_data"))
    }

    @Test
    fun `confirmation, reset and invitation links open their screens`() {
        // The confirmation code comes from the path of the nested link parameter. The reset code
        // below comes from the resetCode query parameter.
        val confirm = launch("https://links.example/?link=https://app.example/confirmation/123456")
        confirm opens EmailConfirmationActivity::class
        assertEquals("123456", confirm.getStringExtra("confirmation_code"))
        val reset = launch("https://links.example/resetPassword?resetCode=R7")
        reset opens CreateNewPasswordActivity::class
        assertEquals("R7", reset.getStringExtra("confirmation_code"))
        launch("https://links.example/group/invite/AB12") opens WelcomeActivity::class
        // An invite link opens welcome and is kept in prefs under pending_group_invitation_link.
        assertEquals("AB12", prefs().getString("pending_group_invitation_link"))
    }

    @Test
    fun `a refused token ends the session and returns to the start`() {
        signIn(backend)
        // Replaces the stored token with one the server refuses.
        prefs().setAccessToken("forged")
        var refused: Throwable? = null
        // As the app does, off the main thread: the 401 handler clears the database.
        Thread { refused = runCatching { GlobalContext.get().get<ApiService>().getCurrentUser().blockingGet() }.exceptionOrNull() }
            .apply { start(); join() }
        // If the call succeeded or failed with something other than an HttpException, the cast
        // throws and the test fails.
        assertEquals(401, (refused as HttpException).code())
        assertNull(prefs().getString("access_token"))
        var next: Intent? = null
        // The restart is read from the application's shadow and polled, because it does not come
        // from an activity held by this test.
        waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        next!! opens SplashActivity::class
    }
}
