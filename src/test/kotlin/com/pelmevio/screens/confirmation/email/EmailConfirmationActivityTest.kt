package com.pelmevio.screens.confirmation.email

import app.remote.api.AuthService
import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.click
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.open
import com.pelmevio.screens.type
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class EmailConfirmationActivityTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the mailed code confirms the account and opens login`() {
        GlobalContext.get().get<AuthService>().register(CredentialsRequest("cy@example.com", "secret1")).blockingGet()
        val screen = open<EmailConfirmationActivity>()
        screen.type(R.id.codeEntry, backend.server.confirmationCode("cy@example.com")!!)
        screen.click(R.id.button)
        assertEquals(LoginActivity::class.java.name, screen.nextScreen().component!!.className)
    }

    @Test
    fun `an empty or a wrong code is refused`() {
        val screen = open<EmailConfirmationActivity>()
        screen.click(R.id.button)
        assertEquals(screen.getString(R.string.enter_confirmation_code), dialogMessage())
        screen.type(R.id.codeEntry, "000000")
        screen.click(R.id.button)
        assertEquals(screen.getString(R.string.invalid_code), dialogMessage())
    }
}
