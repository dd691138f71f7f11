package com.pelmevio.screens.contact

import android.app.Activity
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import app.remote.api.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule
    val backend = Backend()

    private fun screen(): ContactUsActivity {
        signIn(backend)
        GlobalContext.get().get<ApiService>().updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", lastName = "Lee")).blockingGet()
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        waitUntil { activity.binding.etEmail.text.toString().isNotEmpty() }
        return activity
    }

    @Test
    fun `the message is sent with the user's name and email`() {
        val activity = screen()
        assertEquals("Ann Lee", activity.binding.etName.text.toString())
        activity.binding.etMessage.setText("Steps are not counted")
        activity.binding.appBarInc.tvEnd.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = backend.server.contactMessages().single()
        assertEquals("Steps are not counted", sent["message"].asString)
        assertEquals("ann@example.com", sent["email"].asString)
    }

    @Test
    fun `an empty or short message is not sent`() {
        val activity = screen()
        for (message in listOf("", "Hi")) {
            activity.binding.etMessage.setText(message)
            activity.binding.appBarInc.tvEnd.performClick()
        }
        Thread.sleep(300)
        waitUntil { true }
        assertTrue(backend.server.contactMessages().isEmpty())
        assertTrue(!activity.isFinishing)
    }
}
