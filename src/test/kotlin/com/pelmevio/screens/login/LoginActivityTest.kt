package com.pelmevio.screens.login

import android.os.Looper
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import com.facebook.AccessToken
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.click
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.type
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val backend = Backend()

    private fun confirmedAccount(email: String = "ann@example.com") {
        val auth = GlobalContext.get().get<AuthService>()
        auth.register(CredentialsRequest(email, "secret1")).blockingGet()
        auth.confirmRegistration(backend.server.confirmationCode(email)!!).blockingGet()
    }

    private fun login(email: String, password: String) = open<LoginActivity>().apply {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    @Test
    fun `email and password sign in and go on to the profile`() {
        confirmedAccount()
        assertEquals(OnBoardAccountActivity::class.java.name, login("ann@example.com", "secret1").nextScreen().component!!.className)
        assertTrue(GlobalContext.get().get<UserPrefs>().getString("access_token")!!.isNotEmpty())
    }

    @Test
    fun `a wrong password and an empty email are refused`() {
        confirmedAccount()
        val screen = login("ann@example.com", "wrong1")
        assertEquals(screen.getString(R.string.record_not_matching), dialogMessage())
        login("", "secret1")
        assertEquals(screen.getString(R.string.empty_email), dialogMessage())
    }

    @Test
    fun `facebook sign-in sends the device user's token`() {
        confirmedAccount("user@example.com")
        val screen = open<LoginActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        screen.click(R.id.btnFacebookSignUp)
        shadowOf(Looper.getMainLooper()).runOneTask()
        backend.server.addSocialAccount("facebook", AccessToken.getCurrentAccessToken()!!.token, "user@example.com")
        assertEquals(OnBoardAccountActivity::class.java.name, screen.nextScreen().component!!.className)
    }
}
