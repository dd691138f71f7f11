/*
 * Covers email and Google sign-up. signUp opens SocialSignUpActivity with one onboarding answer
 * and clicks email sign-up. It builds SignUpActivity from the intent that click started, fills
 * email, password and confirmation, sets the terms box, submits, and returns the SignUpActivity.
 * The server's emailConfirmation switch picks the route. When it is off, sign-up goes straight to
 * the profile. When it is on, a code screen and then login come first. Refusals are read from the
 * shown dialog. The mismatch and terms test also checks that the server has no user for the email.
 */
package com.pelmevio.screens.sign_up

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import com.google.android.gms.auth.GoogleAuthUtil
import com.pelmevio.remote.model.common.welcomeScreen.OnBoardingResult
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.*
import com.pelmevio.screens.account.create.OnBoardAccountActivity
import com.pelmevio.screens.confirmation.email.EmailConfirmationActivity
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.social_sign_up.SocialSignUpActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    @get:Rule val backend = Backend()

    /**
     * The defaults make a valid submission: confirmation equals the password and the terms are
     * ticked. Only a test's overrides make it invalid.
     */
    private fun signUp(email: String, confirmation: String = "secret1", terms: Boolean = true) = open<SocialSignUpActivity>(
        Intent().putExtra("onBoarding data", arrayListOf(OnBoardingResult(listOf("Health"), "Why walk?")))
    ).run {
        click(R.id.emailSignUp)
        // run returns the new SignUpActivity, so the apply block below fills in that screen rather
        // than the social one.
        Robolectric.buildActivity(SignUpActivity::class.java, nextScreen()).setup().get()
    }.apply {
        type(R.id.etEmail, email)
        type(R.id.etPassword, "secret1")
        type(R.id.etConfirmPassword, confirmation)
        findViewById<CheckBox>(R.id.termsCheckBox).isChecked = terms
        click(R.id.btnSignUp)
    }

    @Test
    fun `email sign-up registers the account and goes on to the profile`() {
        backend.server.emailConfirmation = false
        signUp("bo@example.com").nextScreen() opens OnBoardAccountActivity::class
        // Even with confirmation off, the server is expected to have recorded a confirmation code
        // for the new account.
        assertNotNull(backend.server.confirmationCode("bo@example.com"))
    }

    @Test
    fun `while confirmation is on, email sign-up asks for the mailed code, then login goes on to the profile`() {
        signUp("bo@example.com").nextScreen() opens EmailConfirmationActivity::class
        // Confirming with the recorded code leads to login, not directly to the profile.
        confirmEmail(backend.server.confirmationCode("bo@example.com")!!).nextScreen() opens LoginActivity::class
        login("bo@example.com", "secret1").nextScreen() opens OnBoardAccountActivity::class
    }

    @Test
    fun `an account already used is refused`() {
        backend.server.emailConfirmation = false
        // Registering the same email beforehand makes the sign-up hit the account-already-used
        // reply.
        auth().register(CredentialsRequest("bo@example.com", "secret1")).blockingGet()
        assertEquals(signUp("bo@example.com").getString(R.string.account_already_used), dialogMessage())
    }

    @Test
    fun `a mismatched confirmation or unticked terms are refused before any request`() {
        val a = signUp("bo@example.com", confirmation = "secret2")
        assertEquals(a.getString(R.string.password_do_not_match), dialogMessage())
        // This call builds fresh screens. The earlier activity a is reused only for getString.
        signUp("bo@example.com", terms = false)
        assertEquals(a.getString(R.string.accept_terms_required), dialogMessage())
        // A null user id shows that neither refused attempt registered the email.
        assertNull(backend.server.userId("bo@example.com"))
    }

    @Test
    fun `google sign-up sends the device account to the server`() {
        val scope = "oauth2:https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/userinfo.profile"
        // The token GoogleAuthUtil returns for this device account and scope is registered with
        // the server before the flow starts, so the server can match it.
        val token = GoogleAuthUtil.getToken(RuntimeEnvironment.getApplication(), Account("user@example.com", "com.google"), scope)
        backend.server.addSocialAccount("google", token, "user@example.com", "Example", "User")
        val social = open<SocialSignUpActivity>()
        social.click(R.id.googleSignIn)
        val signIn = shadowOf(social).nextStartedActivityForResult
        // The sign-in request's own intent is handed back as its result data, with RESULT_OK.
        shadowOf(social).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        social.nextScreen() opens OnBoardAccountActivity::class
        assertNotNull(backend.server.userId("user@example.com"))
    }
}
