/*
 * Robolectric tests of the contact screen. screen() signs in, sets the name Ann Lee through the
 * API, opens ContactUsActivity and waits until the email field is filled, which marks the profile
 * as loaded. Messages are sent with the app bar's end button and read back from
 * backend.server.contactMessages.
 */
package com.pelmevio.screens.contact

import android.app.Activity
import app.remote.api.ApiService
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import testing.*

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule val backend = Backend()

    private fun screen(): ContactUsActivity {
        signIn(backend)
        GlobalContext.get().get<ApiService>().updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", lastName = "Lee")).blockingGet()
        return Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
            .also { a -> waitUntil { a.binding.etEmail.text.toString().isNotEmpty() } }
    }

    @Test
    fun `the message is sent with the user's name and email`() {
        val a = screen()
        // The name field is filled from the profile's first and last names.
        assertEquals("Ann Lee", a.binding.etName.text.toString())
        a.binding.etMessage.setText("Steps are not counted")
        a.binding.appBarInc.tvEnd.performClick()
        // The screen finishes with RESULT_OK only after the server accepted the message.
        waitUntil { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val sent = backend.server.contactMessages().single()
        // The message travels with the signed-in user's email.
        assertEquals("Steps are not counted ann@example.com", sent["message"].asString + " " + sent["email"].asString)
    }

    @Test
    fun `an empty or short message is not sent`() {
        val a = screen()
        // Both an empty text and the two-letter "Hi" are tried on the same screen.
        for (message in listOf("", "Hi")) {
            a.binding.etMessage.setText(message)
            a.binding.appBarInc.tvEnd.performClick()
        }
        waitUntil { true }
        // Neither attempt reached the server, and the screen stays open.
        assertTrue(backend.server.contactMessages().isEmpty() && !a.isFinishing)
    }
}
