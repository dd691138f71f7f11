package com.pelmevio.screens.account.edit

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import app.remote.api.ApiService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val backend = Backend()

    @After
    fun unsetRemoteValue() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("subscription_block_daily_tips" to ""))
    }

    private fun editor(): EditAccountActivity {
        signIn(backend)
        // As the onboarding leaves the profile.
        GlobalContext.get().get<ApiService>().updateUserProfile(
            UpdateUserProfileRequest(firstName = "Ann", lastName = "Lee", gender = "female", weightPrivate = false, metrics = "kg", height = 177.8f, weight = 82f)
        ).blockingGet()
        // The code sets no default for this key: the value the remote config serves.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("subscription_block_daily_tips" to "false"))
        val intent = Intent(RuntimeEnvironment.getApplication(), EditAccountActivity::class.java).putExtra("isFromMoreSettings", true)
        val activity = Robolectric.buildActivity(EditAccountActivity::class.java, intent).setup().get()
        waitUntil { activity.genderIndex == 1 }
        return activity
    }

    @Test
    fun `the profile is shown, edited and saved`() {
        val activity = editor()
        assertEquals("Ann", activity.getBinding().firstNameInput.text.toString())
        activity.getBinding().firstNameInput.setText("Anna")
        activity.getBinding().waterReminderSwitch.apply { isPressed = true; isChecked = true }
        activity.getBinding().actionButton.performClick()
        waitUntil { activity.isFinishing }
        val me = GlobalContext.get().get<ApiService>().getCurrentUser().blockingGet().data
        assertEquals("Anna", me.firstName)
        assertEquals(true, me.waterReminder)

        val view = Robolectric.buildActivity(ViewAccountActivity::class.java).setup().get()
        assertEquals("ann@example.com", view.findViewById<TextView>(R.id.tvEmail).text.toString())
    }

    @Test
    fun `switching to imperial units sends inches and pounds`() {
        val activity = editor()
        activity.getBinding().usRadioButton.isChecked = true
        assertEquals("5' 8\"", activity.getBinding().heightInput.text.toString())
        activity.getBinding().actionButton.performClick()
        waitUntil { activity.isFinishing }
        val me = GlobalContext.get().get<ApiService>().getCurrentUser().blockingGet().data
        assertEquals("lbs", me.metrics)
        assertEquals(70f, me.height!!, 0.01f)
        assertEquals(181f, me.weight!!, 0.01f)
    }

    @Test
    fun `the account is deleted only after its confirmation`() {
        val activity = editor()
        activity.getBinding().deleteAccountButton.performClick()
        assertTrue(backend.server.userId("ann@example.com") != null)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { backend.server.userId("ann@example.com") == null }
        var next: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }
}
