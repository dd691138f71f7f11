package com.pelmevio.screens.splash

import android.content.Intent
import android.net.Uri
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val backend = Backend()

    private fun launch(link: String? = null) = open<SplashActivity>(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).nextScreen()

    @Test
    fun `a first launch shows the welcome questions, a later one without a session the login`() {
        assertEquals(WelcomeActivity::class.java.name, launch().component!!.className)
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun `a stored session opens the main screen, and later a story link in it`() {
        val user = signIn(backend).copy(firstName = "Ann", lastName = "Lee", birthDate = "1990-01-01", gender = "female",
            weightPrivate = false, height = 170f, metrics = "kg")
        Thread { GlobalContext.get().get<UserRepository>().saveUser(user) }.apply { start(); join() }
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        assertEquals("storylyapp://story?g=1", launch("storylyapp://story?g=1").getStringExtra("param_peltedor_data"))
    }

    @Test
    fun `confirmation, reset and invitation links open their screens`() {
        val confirm = launch("https://links.example/?link=https://app.example/confirmation/123456")
        assertEquals(EmailConfirmationActivity::class.java.name, confirm.component!!.className)
        assertEquals("123456", confirm.getStringExtra("confirmation_code"))
        val reset = launch("https://links.example/resetPassword?resetCode=R7")
        assertEquals(CreateNewPasswordActivity::class.java.name, reset.component!!.className)
        assertEquals("R7", reset.getStringExtra("confirmation_code"))
        assertEquals(WelcomeActivity::class.java.name, launch("https://links.example/group/invite/AB12").component!!.className)
        assertEquals("AB12", GlobalContext.get().get<UserPrefs>().getString("pending_group_invitation_link"))
    }
}
