/*
 * Exercises the login screen against the server kept by the Backend rule. account registers
 * credentials and then confirms them with the code the server recorded for that email. The tests
 * cover three cases: a successful login that goes on to the profile, two refusals read from the
 * shown dialog, and a Facebook sign-in. For Facebook, the server is told to accept the access
 * token the device holds after the button is clicked.
 */
package com.pelmevio.screens.login

import android.os.Looper
import com.facebook.AccessToken
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.*
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule val backend = Backend()

    private fun account(email: String = "ann@example.com") {
        // runCatching drops any error from register, so the confirmation on the next line still
        // runs with the server's code.
        runCatching { auth().register(CredentialsRequest(email, "secret1")).blockingGet() }
        auth().confirmRegistration(backend.server.confirmationCode(email)!!).blockingGet()
    }

    @Test
    fun `email and password sign in and go on to the profile`() {
        account()
        login("ann@example.com", "secret1").nextScreen() opens OnBoardAccountActivity::class
        // A successful login is also expected to leave a non-empty access token in prefs.
        assertTrue(prefs().getString("access_token")!!.isNotEmpty())
    }

    @Test
    fun `a wrong password and an empty email are refused`() {
        account()
        assertEquals(login("ann@example.com", "wrong1").getString(R.string.record_not_matching), dialogMessage())
        // An empty email is refused with its own message even though the password is correct.
        assertEquals(login("", "secret1").getString(R.string.empty_email), dialogMessage())
    }

    @Test
    fun `facebook sign-in sends the device user's token`() {
        account("user@example.com")
        val screen = open<LoginActivity>()
        // Idling the main looper lets the screen finish its setup before the click. runOneTask
        // then runs exactly one queued task before the current token is read.
        shadowOf(Looper.getMainLooper()).idle()
        screen.click(R.id.btnFacebookSignUp)
        shadowOf(Looper.getMainLooper()).runOneTask()
        // The token is read only after the click, and is then tied to the account created above so
        // the screen can go on to the profile.
        backend.server.addSocialAccount("facebook", AccessToken.getCurrentAccessToken()!!.token, "user@example.com")
        screen.nextScreen() opens OnBoardAccountActivity::class
    }
}
