/*
 * Robolectric tests of the onboarding account screen, run against the server that the Backend rule
 * provides. Each test signs in, builds OnBoardAccountActivity through setup, drives the views in
 * its binding and the dialogs they open, and polls with waitUntil, because loading and saving
 * finish asynchronously. Results are checked in one of four ways: by reading the user back through
 * the ApiService, through the activity's request object, through a dialog's message, or through
 * the intent of the next started activity. saveStored is the shared path for tests that need a
 * user already in the local repository before the screen opens.
 */
package com.pelmevio.screens.account.create

import com.pelmevio.screens.confirmDialog
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.dialogMessage
import com.pelmevio.screens.intro.IntroActivity
import com.pelmevio.screens.sign_up.createChallenge.CreateChallengeActivity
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnBoardAccountActivityTest {

    /**
     * The rule gives each test its own backend, and signIn needs it; JUnit requires a rule's
     * getter to be public.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Resolved from Koin's global context on every call, so it returns whatever ApiService the
     * current test's context holds.
     */
    private fun api() = GlobalContext.get().get<ApiService>()
    /**
     * Takes the most recent dialog Robolectric recorded; the cast throws if there is none or if it
     * is not an androidx AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * An alias used after each picker or prompt, so the steps read as saving that choice.
     */
    private fun save() = confirmDialog()

    @Test
    fun `the profile and photo are saved, then the walkthrough`() {
        signIn(backend)
        val a = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        val b = a.binding
        // Edits start only after the stored user's gender appears, so the screen's own load has
        // already filled the form.
        waitUntil { b.genderInput.text == a.getString(R.string.other) } // the stored user is shown
        b.firstNameInput.setText("Ann")
        b.lastNameInput.setText("Lee")
        b.dateOfBirthInput.performClick()
        waitUntil { dialog().findViewById<DatePicker>(R.id.datePicker) != null }
        // DatePicker months are zero-based, so (1990, 4, 2) is 2 May 1990, which the final check
        // expects as 1990-05-02.
        dialog().findViewById<DatePicker>(R.id.datePicker)!!.updateDate(1990, 4, 2)
        save()
        // Choosing the EU option makes the saved metrics "kg", as the last assertion shows.
        b.euRadioButton.performClick()
        b.heightInput.performClick()
        // Both the written birth date and the open height picker are required before that picker
        // is confirmed.
        waitUntil { b.dateOfBirthInput.text.isNotEmpty() && dialog().isShowing }
        save()
        waitUntil { b.heightInput.text.isNotEmpty() }
        b.waterReminderSwitch.isChecked = true
        val photo = File(a.cacheDir, "me.png")
        // An 8×8 PNG written to the cache directory is the file handed back below as the picked
        // photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        b.btnAvatar.performClick()
        // Confirming the avatar prompt makes the screen start an activity for result, which the
        // next line waits for.
        save()
        waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        // Robolectric runs no real picker, so the result is delivered by hand to the started
        // intent, carrying the photo's file URI.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        b.actionButton.performClick()
        // IntroActivity is started only when saving went through, so reaching it means the server
        // now holds the profile.
        waitUntil { shadowOf(a).nextStartedActivity?.component?.className == IntroActivity::class.java.name }
        val user = api().getCurrentUser().blockingGet().data
        // All five fields are joined into one string, so a failure shows every value at once.
        assertEquals("Ann Lee 1990-05-02 kg true", "${user.firstName} ${user.lastName} ${user.birthDate} ${user.metrics} ${user.waterReminder}")
        // Once the upload has gone through, the saved photo is a URL containing /files/.
        assertEquals(true, user.photo!!.contains("/files/"))
    }

    /** Opens the screen on a stored user born on [birthDate], picks a height and taps Save. */
    private fun saveStored(birthDate: String): OnBoardAccountActivity {
        signIn(backend)
        // The profile is written to the server first, and the returned user is what goes into the
        // repository.
        val user = api().updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", lastName = "Lee", birthDate = birthDate, height = 170f)).blockingGet().data
        // Runs on a separate thread that is joined at once, so the repository write happens off
        // the test thread and is finished before the screen opens.
        Thread { GlobalContext.get().get<UserRepository>().saveUser(user) }.apply { start(); join() }
        val a = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        waitUntil { a.binding.firstNameInput.text.toString() == "Ann" }
        a.binding.heightInput.performClick() // the stored height is shown, not kept in the request
        waitUntil { dialog().isShowing }
        save()
        // The request's height is set only after the picker's choice is confirmed, so the Save tap
        // below includes it.
        waitUntil { a.request.height != null }
        a.binding.actionButton.performClick()
        return a
    }

    @Test
    fun `a birth date under eighteen years is refused`() {
        // A user born in 2020 is below the minimum age, so Save stops with the minimum-age message
        // instead of moving on.
        val a = saveStored("2020-01-01")
        assertEquals(a.getString(R.string.minimal_age_required), dialogMessage())
    }

    @Test
    fun `an imperial height is picked in feet and inches and kept in inches`() {
        signIn(backend)
        val a = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        // The US option switches the height picker to imperial units.
        a.binding.usRadioButton.performClick()
        a.binding.heightInput.performClick()
        waitUntil { dialog().isShowing }
        // With imperial units, the unit column offers only "ft".
        assertEquals(listOf("ft"), dialog().findViewById<NumberPicker>(R.id.pickerHeightSystem)!!.displayedValues.toList())
        // The test pins picker index 21 to 69 inches, which is 5 ft 9 in.
        dialog().findViewById<NumberPicker>(R.id.pickerHeightValue)!!.value = 21
        save()
        waitUntil { a.request.height != null }
        assertEquals(69f, a.request.height)
    }

    @Test
    fun `without the walkthrough the group onboarding flag opens create challenge`() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("showGroupOnboarding" to true))
        // With the walkthrough option off, saving skips the walkthrough, so the flag above decides
        // the next screen.
        GlobalContext.get().get<UserPrefs>().putBoolean2("enable_walkthrough_option", false)
        val a = saveStored("1990-01-01")
        waitUntil { shadowOf(a).nextStartedActivity?.component?.className == CreateChallengeActivity::class.java.name }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("showGroupOnboarding" to false))
    }

    @Test
    fun `the health sources open Health Connect, the Fitbit sign-in and, without Google Fit, its store page`() {
        signIn(backend)
        val a = Robolectric.buildActivity(OnBoardAccountActivity::class.java).setup().get()
        val b = a.binding
        // Each view is marked as pressed before its click, as a real touch would leave it.
        val opened = listOf(b.moveToHealthConnectIcon, b.fitbitSwitch, b.googleFitSwitch).map {
            it.isPressed = true
            it.performClick()
            // Records the started activity's class or, when the intent has no component, its data
            // URI, as for the store link.
            shadowOf(a).nextStartedActivity.let { i -> i.component?.shortClassName ?: "${i.data}" }
        }
        // Google Fit is not installed under Robolectric, so its switch opens the Play Store page
        // for the app instead.
        assertEquals(listOf("com.pelmevio.healthConnect.HealthConnectActivity", "com.pelmevio.fitbit.JalneZaActivity",
            "market://details?id=com.google.android.apps.fitness"), opened)
    }
}
