package com.pelmevio.screens.confirmation.email

import com.pelmevio.remote.model.request.CredentialsRequest
import com.pelmevio.screens.*
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class EmailConfirmationActivityTest {
    @get:Rule val backend = Backend()

    private fun confirm(code: String) = open<EmailConfirmationActivity>().apply {
        type(R.id.codeEntry, code)
        click(R.id.button)
    }

    @Test
    fun `the mailed code confirms the account and opens login`() {
        auth().register(CredentialsRequest("cy@example.com", "secret1")).blockingGet()
        confirm(backend.server.confirmationCode("cy@example.com")!!).nextScreen() opens LoginActivity::class
    }

    @Test
    fun `an empty or a wrong code is refused`() {
        assertEquals(confirm("").getString(R.string.enter_confirmation_code), dialogMessage())
        assertEquals(confirm("000000").getString(R.string.invalid_code), dialogMessage())
    }
}
