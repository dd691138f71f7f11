/*
 * Tests the password reset flow. forgot opens ResetPasswordActivity, types an email and asks for a
 * link. newPassword opens CreateNewPasswordActivity with a confirmation_code extra, types the same
 * new password twice and submits. The success test waits for the success dialog and takes the
 * reset code the server recorded. It then expects the main screen and checks that the new password
 * logs in through the auth API. The refusal test checks the messages for an unknown email and an
 * expired code.
 */
package com.pelmevio.screens.password

import android.content.Intent
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.*
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    @get:Rule val backend = Backend()

    private fun forgot(email: String) = open<ResetPasswordActivity>().apply {
        type(R.id.etEmail, email)
        click(R.id.btnSendLink)
    }

    /**
     * code may be null, in which case the intent carries a null confirmation_code extra.
     */
    private fun newPassword(code: String?) = open<CreateNewPasswordActivity>(Intent().putExtra("confirmation_code", code)).apply {
        type(R.id.etPassword, "New#Pass1")
        type(R.id.etConfirmPassword, "New#Pass1")
        click(R.id.btnLogin)
    }

    @Test
    fun `a reset code is mailed and the link's new password lets the user in`() {
        // With email confirmation off, registering alone gives an account that can log in at the
        // end of the test.
        backend.server.emailConfirmation = false
        auth().register(CredentialsRequest("di@example.com", "secret1")).blockingGet()
        val screen = forgot("di@example.com")
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ResetPasswordSuccessDialog") != null }
        newPassword(backend.server.resetCode("di@example.com")).nextScreen() opens MainActivity::class
        assertEquals("di@example.com", auth().login(CredentialsRequest("di@example.com", "New#Pass1")).blockingGet().data.email)
    }

    @Test
    fun `an unknown email and a used code are refused`() {
        assertEquals(forgot("nobody@example.com").getString(R.string.email_not_found), dialogMessage())
        // This literal code is expected to be refused with the expired-link message.
        assertEquals(newPassword("USED").getString(R.string.expired_password_link), dialogMessage())
    }
}
