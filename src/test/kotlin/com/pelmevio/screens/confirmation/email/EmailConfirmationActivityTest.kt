/*
 * Robolectric test that the email confirmation screen refuses an empty code with the enter-code
 * message and an all-zero six-digit code with the invalid-code message.
 */
package com.pelmevio.screens.confirmation.email

import com.pelmevio.screens.*
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class EmailConfirmationActivityTest {
    @get:Rule val backend = Backend()

    @Test
    fun `an empty or a wrong code is refused`() {
        assertEquals(confirmEmail("").getString(R.string.enter_confirmation_code), dialogMessage())
        assertEquals(confirmEmail("000000").getString(R.string.invalid_code), dialogMessage())
    }
}
