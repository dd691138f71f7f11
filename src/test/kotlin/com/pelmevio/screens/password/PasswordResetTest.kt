package com.pelmevio.screens.password

import android.content.Intent
import app.remote.api.AuthService
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.click
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.password.create.CreateNewPasswordActivity
import com.pelmevio.screens.password.reset.ResetPasswordActivity
import com.pelmevio.screens.type
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {

    @get:Rule
    val backend = Backend()

    private val auth get() = GlobalContext.get().get<AuthService>()

    private fun forgot(email: String) = open<ResetPasswordActivity>().apply {
        type(R.id.etEmail, email)
        click(R.id.btnSendLink)
    }

    @Test
    fun `a reset code is mailed and the link's new password lets the user in`() {
        backend.server.emailConfirmation = false
        auth.register(CredentialsRequest("di@example.com", "secret1")).blockingGet()
        val screen = forgot("di@example.com")
        waitUntil { screen.supportFragmentManager.findFragmentByTag("ResetPasswordSuccessDialog") != null }
        val create = open<CreateNewPasswordActivity>(Intent().putExtra("confirmation_code", backend.server.resetCode("di@example.com")))
        create.type(R.id.etPassword, "New#Pass1")
        create.type(R.id.etConfirmPassword, "New#Pass1")
        create.click(R.id.btnLogin)
        assertEquals(MainActivity::class.java.name, create.nextScreen().component!!.className)
        assertEquals("di@example.com", auth.login(CredentialsRequest("di@example.com", "New#Pass1")).blockingGet().data.email)
    }

    @Test
    fun `an unknown email and a used code are refused`() {
        assertEquals(forgot("nobody@example.com").getString(R.string.email_not_found), dialogMessage())
        val create = open<CreateNewPasswordActivity>(Intent().putExtra("confirmation_code", "USED"))
        create.type(R.id.etPassword, "New#Pass1")
        create.type(R.id.etConfirmPassword, "New#Pass1")
        create.click(R.id.btnLogin)
        assertEquals(create.getString(R.string.expired_password_link), dialogMessage())
    }
}
