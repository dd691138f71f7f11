package com.pelmevio.screens.trialEnd

import android.view.View
import android.widget.TextView
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun start(): TrialEndReminderActivity {
        signIn(backend)
        return Robolectric.buildActivity(TrialEndReminderActivity::class.java).setup().get()
    }

    @Test
    fun `continue opens the paywall and closes the reminder`() {
        val activity = start()
        assertEquals("13 days left in your free trial.", activity.findViewById<TextView>(R.id.tvMessageTwo)!!.text.toString())
        activity.findViewById<View>(R.id.btContinue)!!.performClick()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPlansInAppActivity::class.java.name, paywall.component?.className)
        assertEquals(0, paywall.getIntExtra("group_day", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `cancel closes the reminder without a paywall`() {
        val activity = start()
        activity.findViewById<View>(R.id.ivCancel)!!.performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
