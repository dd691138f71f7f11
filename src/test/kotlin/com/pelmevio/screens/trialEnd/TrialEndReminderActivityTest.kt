/*
 * Checks that the trial-end reminder shows the remaining trial days, and that continue opens the
 * in-app paywall and finishes the reminder.
 */
package com.pelmevio.screens.trialEnd

import android.view.View
import android.widget.TextView
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class TrialEndReminderActivityTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `continue opens the paywall and closes the reminder`() {
        signIn(backend)
        val a = Robolectric.buildActivity(TrialEndReminderActivity::class.java).setup().get()
        // For a freshly signed-in account on the test server, the message is expected to count 13
        // days.
        assertEquals("13 days left in your free trial.", a.findViewById<TextView>(R.id.tvMessageTwo)!!.text.toString())
        a.findViewById<View>(R.id.btContinue)!!.performClick()
        assertEquals(SubscriptionPlansInAppActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // The reminder is expected to be finishing right after the click that started the paywall.
        assertTrue(a.isFinishing)
    }
}
