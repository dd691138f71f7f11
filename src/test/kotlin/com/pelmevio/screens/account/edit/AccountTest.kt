/*
 * Robolectric tests of the edit and view account screens against the Backend rule's server.
 * editor() seeds a profile through the API, opens EditAccountActivity as if from More settings,
 * and waits until genderIndex is 1, which follows from the seeded "female" gender, so the form has
 * loaded. The tests then drive the binding, hand activity results back through Robolectric's
 * shadow and read the server's copy afterwards.
 */
package com.pelmevio.screens.account.edit

import com.pelmevio.screens.confirmDialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.remote.api.ApiService
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.login.LoginActivity
import com.pelmevio.screens.nextScreen
import com.pelmevio.screens.opens
import com.pelmevio.us.R
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.*

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val backend = Backend()
    // A getter, so each use resolves the ApiService from the current Koin context.
    private val api get() = GlobalContext.get().get<ApiService>()

    private fun editor(): EditAccountActivity {
        signIn(backend)
        api.updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", gender = "female", weightPrivate = false,
            metrics = "kg", height = 177.8f, weight = 82f)).blockingGet()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditAccountActivity::class.java).putExtra("isFromMoreSettings", true)
        return Robolectric.buildActivity(EditAccountActivity::class.java, intent).setup().get().also { a -> waitUntil { a.genderIndex == 1 } }
    }

    @Test
    fun `the profile is shown, edited and saved`() {
        val a = editor()
        assertEquals("Ann", a.getBinding().firstNameInput.text.toString())
        a.getBinding().firstNameInput.setText("Anna")
        // Marking the switch as pressed before checking it makes the change look like the user's
        // own.
        a.getBinding().waterReminderSwitch.apply { isPressed = true; isChecked = true }
        a.getBinding().usRadioButton.isChecked = true
        a.getBinding().genderInput.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 2, 2) }
        a.getBinding().btnAvatar.performClick()
        confirmDialog()
        waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The seeded 177.8 cm shows in imperial units as 5' 10", since 177.8 / 2.54 = 70 inches.
        assertEquals("5' 10\"", a.getBinding().heightInput.text.toString())
        a.getBinding().actionButton.performClick()
        waitUntil { a.isFinishing }
        val me = api.getCurrentUser().blockingGet().data
        // Imperial units send inches and pounds.
        assertEquals(listOf("Anna", "other", true, "lbs", 70f, 181f), listOf(me.firstName, me.gender, me.waterReminder, me.metrics, me.height, me.weight))
        assertNotNull(me.photo)
        // A fresh ViewAccountActivity shows the signed-in user's email.
        val view = Robolectric.buildActivity(ViewAccountActivity::class.java).setup().get()
        assertEquals("ann@example.com", view.findViewById<TextView>(R.id.tvEmail).text.toString())
    }

    @Test
    fun `the account is deleted only after its confirmation`() {
        val a = editor()
        a.getBinding().deleteAccountButton.performClick()
        // The tap alone only asks; the user still exists on the server until the dialog is
        // confirmed.
        assertNotNull(backend.server.userId("ann@example.com"))
        confirmDialog()
        waitUntil { backend.server.userId("ann@example.com") == null }
        // After the deletion the app moves on to LoginActivity.
        a.nextScreen() opens LoginActivity::class
    }
}
