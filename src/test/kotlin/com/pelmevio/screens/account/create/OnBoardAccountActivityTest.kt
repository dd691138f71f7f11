package com.pelmevio.screens.account.create

import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.remote.api.ApiService
import app.user.repository.UserRepository
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class OnBoardAccountActivityTest {

    @get:Rule
    val backend = Backend()

    private fun api() = GlobalContext.get().get<ApiService>()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Starts the screen and waits until it shows the stored user (gender none yet: "Other"). */
    private fun start() = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get().also { a ->
        waitUntil { a.binding.genderInput.text == a.getString(R.string.other) }
    }

    @Test
    fun `the profile is saved and the walkthrough follows`() {
        signIn(backend)
        val activity = start()
        val b = activity.binding
        b.firstNameInput.setText("Ann")
        b.lastNameInput.setText("Lee")
        b.dateOfBirthInput.performClick()
        waitUntil { dialog().findViewById<DatePicker>(R.id.datePicker) != null }
        dialog().findViewById<DatePicker>(R.id.datePicker)!!.updateDate(1990, 4, 2)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { b.dateOfBirthInput.text.isNotEmpty() }
        b.heightInput.performClick()
        waitUntil { dialog().findViewById<NumberPicker>(R.id.np_height_picker) != null }
        dialog().findViewById<NumberPicker>(R.id.np_height_picker)!!.value = 50
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { b.heightInput.text.isNotEmpty() }
        b.waterReminderSwitch.isChecked = true
        b.actionButton.performClick()
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == IntroActivity::class.java.name }
        val user = api().getCurrentUser().blockingGet().data
        assertEquals("Ann Lee 1990-05-02 171.0 kg", "${user.firstName} ${user.lastName} ${user.birthDate} ${user.height} ${user.metrics}")
        assertEquals(true, user.waterReminder)
    }

    @Test
    fun `a birth date under eighteen years is refused on save`() {
        signIn(backend)
        val under18 = UpdateUserProfileRequest(firstName = "Ann", lastName = "Lee", birthDate = "2020-01-01", height = 170f)
        val user = api().updateUserProfile(under18).blockingGet().data
        Thread { GlobalContext.get().get<UserRepository>().saveUser(user) }.apply { start(); join() }
        val activity = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        waitUntil { activity.binding.firstNameInput.text.toString() == "Ann" }
        activity.binding.actionButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.minimal_age_required), dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
