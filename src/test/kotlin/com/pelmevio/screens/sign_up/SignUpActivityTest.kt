package com.pelmevio.screens.sign_up

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import app.remote.api.AuthService
import com.google.android.gms.auth.GoogleAuthUtil
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.click
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.screens.type
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @get:Rule
    val backend = Backend()

    private fun emailSignUp(): SignUpActivity {
        val answers = arrayListOf(OnBoardingResult(listOf("Health"), "Why walk?"))
        val social = open<SocialSignUpActivity>(Intent().putExtra("onBoarding data", answers))
        social.click(R.id.emailSignUp)
        return Robolectric.buildActivity(SignUpActivity::class.java, social.nextScreen()).setup().get()
    }

    @Test
    fun `email sign-up registers the account with the answers and goes on to the profile`() {
        val screen = emailSignUp()
        screen.type(R.id.etEmail, "bo@example.com")
        screen.type(R.id.etPassword, "secret1")
        screen.click(R.id.btnSignUp)
        assertEquals(OnBoardAccountActivity::class.java.name, screen.nextScreen().component!!.className)
        assertNotNull(backend.server.confirmationCode("bo@example.com"))
    }

    @Test
    fun `an empty email and an account already used are refused`() {
        val screen = emailSignUp()
        screen.click(R.id.btnSignUp)
        assertEquals(screen.getString(R.string.empty_email), dialogMessage())
        backend.server.emailConfirmation = false
        GlobalContext.get().get<AuthService>().register(CredentialsRequest("bo@example.com", "secret1")).blockingGet()
        screen.type(R.id.etEmail, "bo@example.com")
        screen.type(R.id.etPassword, "secret1")
        screen.click(R.id.btnSignUp)
        assertEquals(screen.getString(R.string.account_already_used), dialogMessage())
    }

    @Test
    fun `google sign-up sends the device account to the server`() {
        val scope = "oauth2:https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/userinfo.profile"
        val token = GoogleAuthUtil.getToken(RuntimeEnvironment.getApplication(), Account("user@example.com", "com.google"), scope)
        backend.server.addSocialAccount("google", token, "user@example.com", "Example", "User")
        val social = open<SocialSignUpActivity>()
        social.click(R.id.googleSignIn)
        val signIn = shadowOf(social).nextStartedActivityForResult
        shadowOf(social).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        assertEquals(OnBoardAccountActivity::class.java.name, social.nextScreen().component!!.className)
        assertNotNull(backend.server.userId("user@example.com"))
    }
}
