package com.pelmevio.screens.sign_up.createChallenge

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.subscription.SubscriptionPlansActivity
import com.pelmevio.subscription.SubscriptionPlansInAppActivity
import com.pelmevio.us.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CreateChallengeActivityTest {

    @get:Rule
    val backend = Backend()

    private fun flags(paywall: Boolean, selnodex: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
        mapOf("show_paywall_to_new_users_without_group" to paywall, "show_subscription_paywalls_withSelnodex" to selnodex)
    )

    @After
    fun resetFlags() {
        flags(paywall = false, selnodex = false)
    }

    /** Starts the screen as the onboarding profile does, waits for the paywall prefetch and taps its button. */
    private fun tapCreate(): String? {
        val activity = Robolectric.buildActivity(CreateChallengeActivity::class.java).setup().get()
        waitUntil { app.util.PaywallState.paywall != null || !FirebaseRemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex") }
        activity.findViewById<android.view.View>(R.id.bt)!!.performClick()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun `with both paywall flags on it opens the subscriptions SDK paywall`() {
        signIn(backend)
        flags(paywall = true, selnodex = true)
        assertEquals(SubscriptionPlansActivity::class.java.name, tapCreate())
    }

    @Test
    fun `the paywall flag picks Play Billing's paywall, or none`() {
        signIn(backend)
        flags(paywall = true, selnodex = false)
        assertEquals(SubscriptionPlansInAppActivity::class.java.name, tapCreate())
        flags(paywall = false, selnodex = false)
        assertEquals(MainActivity::class.java.name, tapCreate())
    }
}
