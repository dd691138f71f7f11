/*
 * Tests the main activity against the Backend server. The covered behaviour is the dashboard and
 * push registration, tab switching, the weekly target dialog, the timed rate-us dialog, the group
 * and chat lists, and the notification permission request. The top-level helpers are shared with
 * other test files. signInWithGroup signs in, sets a profile and creates a group starting today.
 * startMain optionally does the same, then builds MainActivity and waits for the dashboard. Flags
 * and dates go into UserPrefs and RateUsHelper, taken from Koin's GlobalContext, before the
 * activity is built, so its setup already sees them.
 */
package com.pelmevio.screens.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiService
import app.ui.util.buildPopupKey
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import com.pelmevio.screens.chat.view.rows
import com.pelmevio.us.R
import model.request.GroupRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pelmevio.dialog2.RateUsHelper
import testing.Backend
import testing.signIn
import testing.waitUntil
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the main screen loads the groups into the dashboard and subscribes to push`() {
        val main = startMain(backend).get()
        assertEquals("Walkers", main.findViewById<TextView>(R.id.textView2).text)
        // The push token appears on the server later than the dashboard, so the server is polled
        // rather than checked once.
        waitUntil { backend.server.pushTokens("ann@example.com").isNotEmpty() }
        main.binding.bnvMenu.selectedItemId = R.id.action_shop
        // Selecting the shop menu item is expected to move the view pager to page index 3.
        assertEquals(3, main.binding.vpContainer.currentItem)
    }

    @Test
    fun `a weekly weight at or under the target brings the weekly target dialog on resume`() {
        val screen = startMain(backend)
        val main = screen.get()
        // Each pair is checked against a target of 72. A weekly weight of 72.5 is above the
        // target, so no dialog is expected. A weight of 71.5 is under it, so the dialog is
        // expected. Each round clicks the weight tile, delivers the result and resumes.
        for ((weight, shown) in listOf("72.5" to false, "71.5" to true)) {
            main.findViewById<View>(R.id.constraintWeightContainer).performClick()
            val request = shadowOf(main).nextStartedActivityForResult.intent
            // The result is delivered while the activity is paused, and the dialog is looked up
            // only after resume.
            screen.pause()
            shadowOf(main).receiveResult(request, Activity.RESULT_OK,
                Intent().putExtra("weeklyWeight", weight).putExtra("targetWeight", 72f).putExtra("currentWeek", 1))
            screen.resume()
            assertEquals(shown, main.supportFragmentManager.findFragmentByTag("WeeklyTargetWeightDialog") != null)
        }
    }

    @Test
    fun `after the weight and paywall popups the rate-us dialog comes on the timer once its days have passed`() {
        signInWithGroup(backend)
        val prefs = GlobalContext.get().get<UserPrefs>()
        // Marking the weight popup, the paywall and the buildPopupKey popup as already shown
        // leaves the rate-us dialog as the one expected to appear.
        listOf("auto_weight_detection_popup_shown", "paywall displayed", buildPopupKey()).forEach { prefs.putBoolean2(it, true) }
        // The start date is 11 days back: 11 × 86,400,000 ms is 950,400,000 ms before now,
        // formatted as a server date.
        GlobalContext.get().get<RateUsHelper>().saveStartDate(DateUtils2.formatServerDate(Date(System.currentTimeMillis() - 11 * 86_400_000L)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog comes on a timer, so a larger bound of 15_000 is passed to waitUntil.
        waitUntil(15_000) { main.supportFragmentManager.findFragmentByTag("RateUsDialog") != null }
    }

    @Test
    fun `after a pause and resume the groups and chats tabs list the current and the ended group`() {
        signInWithGroup(backend)
        // Hikers starts six weeks ago while Walkers starts today. Both use the challengeDuration
        // of 4 set in createGroup, so Hikers is the ended group and Walkers the current one.
        createGroup("Hikers", 8000, LocalDate.now().minusWeeks(6))
        // signedIn = true because signInWithGroup already ran above. Otherwise startMain would
        // sign in and create a group a second time.
        val screen = startMain(backend, signedIn = true)
        for ((tab, list) in listOf(R.id.action_groups to R.id.rvGroups, R.id.action_chat to R.id.rvChatList)) {
            screen.get().binding.bnvMenu.selectedItemId = tab
            // Switching the tab and then pausing and resuming makes the list come from the resume
            // path.
            screen.pause().resume()
            val rv = screen.get().findViewById<RecyclerView>(list)
            // The names are compared as a set. Order does not matter and duplicates collapse, but
            // a missing or extra name keeps the condition false.
            waitUntil { rv.isShown && rows(rv).map { it.findViewById<TextView>(R.id.tvGroupName).text.toString() }.toSet() == setOf("Walkers", "Hikers") }
        }
    }

    @Test
    fun `once the paywall has shown the main screen asks for the notification permission`() {
        signInWithGroup(backend)
        GlobalContext.get().get<UserPrefs>().putBoolean("paywall displayed", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Exactly one permission is expected in the last request.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
        // The flag under buildPopupKey is expected to be set after setup.
        assertEquals(true, GlobalContext.get().get<UserPrefs>().getFlag(buildPopupKey()))
    }
}

/** Signs in with the profile that onboarding leaves and starts a challenge today; gives the group's id. */
fun signInWithGroup(backend: Backend): Int {
    signIn(backend)
    val api = GlobalContext.get().get<ApiService>()
    // weightPrivate = true is the state WeightRecordActivityTest's no-photo case starts from. Its
    // photo case switches the flag off.
    api.updateUserProfile(UpdateUserProfileRequest(firstName = "Ann", weight = 80f, weightPrivate = true, metrics = "kg")).blockingGet()
    return createGroup("Walkers", 10000)
}

/**
 * Fixed targets apply to every group. startDate uses LocalDate.toString, which gives ISO
 * yyyy-MM-dd. The response's id is unwrapped with !!, so a null id throws.
 */
fun createGroup(name: String, steps: Int, start: LocalDate = LocalDate.now()): Int = GlobalContext.get().get<ApiService>().createGroup(
    GroupRequest(groupName = name, stepsTarget = steps, floorsTarget = 10, waterTarget = 8, weightTarget = 70,
        challengeDuration = 4, startDate = start.toString())
).blockingGet().data.id!!

/** Signs in with a group unless [signedIn], starts the main screen and waits for its dashboard. */
fun startMain(backend: Backend, signedIn: Boolean = false): ActivityController<MainActivity> {
    if (!signedIn) signInWithGroup(backend)
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The dashboard counts as loaded once textView3 contains " / ". The safe calls turn a missing
    // view or text into false, so waitUntil keeps polling.
    waitUntil { screen.get().findViewById<TextView>(R.id.textView3)?.text?.contains(" / ") == true }
    return screen
}
