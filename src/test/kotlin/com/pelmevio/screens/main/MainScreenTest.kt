package com.pelmevio.screens.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.remote.api.ApiService
import com.pelmevio.us.R
import com.pelmevio.remote.model.request.UpdateUserProfileRequest
import app.ui.util.buildPopupKey
import app.user.prefs.UserPrefs
import app.util.DateUtils2
import model.request.GroupRequest
import pelmevio.dialog2.RateUsHelper
import java.util.Date
import org.junit.Assert.assertEquals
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the main screen loads the groups into the dashboard and subscribes to push`() {
        signInWithGroup(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.textView3)?.text == "0 / 10000" }
        assertEquals("Walkers", main.findViewById<TextView>(R.id.textView2).text)
        waitUntil { backend.server.pushTokens("ann@example.com").isNotEmpty() }

        main.binding.bnvMenu.selectedItemId = R.id.action_shop
        assertEquals(3, main.binding.vpContainer.currentItem)
    }

    @Test
    fun `a weekly weight at or under the target brings the weekly target dialog on resume, one over it none`() {
        signInWithGroup(backend)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        waitUntil { main.findViewById<TextView>(R.id.textView3)?.text == "0 / 10000" }
        for ((weight, shown) in listOf("72.5" to false, "71.5" to true)) {
            main.findViewById<View>(R.id.constraintWeightContainer).performClick()
            val request = shadowOf(main).nextStartedActivityForResult.intent
            val result = Intent().putExtra("weeklyWeight", weight).putExtra("targetWeight", 72f).putExtra("currentWeek", 1)
            screen.pause()
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
            screen.resume()
            assertEquals(shown, main.supportFragmentManager.findFragmentByTag("WeeklyTargetWeightDialog") != null)
        }
    }

    @Test
    fun `after the weight and paywall popups the rate-us dialog comes on the timer once its days have passed`() {
        signInWithGroup(backend)
        val prefs = GlobalContext.get().get<UserPrefs>()
        prefs.putBoolean("auto_weight_detection_popup_shown", true)
        prefs.putBoolean("paywall displayed", true)
        prefs.putBoolean2(buildPopupKey(), true)
        GlobalContext.get().get<RateUsHelper>().saveStartDate(DateUtils2.formatServerDate(Date(System.currentTimeMillis() - 11 * 86_400_000L)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(15_000) { main.supportFragmentManager.findFragmentByTag("RateUsDialog") != null }
    }
}
