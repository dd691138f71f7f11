/*
 * Checks that the create button on CreateChallengeActivity starts the paywall activity chosen by
 * Firebase Remote Config defaults. flags sets two defaults. The test loops over the SDK flag: true
 * expects SubscriptionPlansActivity and false expects SubscriptionPlansInAppActivity. The @After
 * method sets both flags to false again once the test ends.
 */
package com.pelmevio.screens.sign_up.createChallenge

import android.view.View
import app.util.PaywallState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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

    /**
     * The Task returned by setDefaultsAsync is not awaited here.
     */
    private fun flags(sdk: Boolean, paywall: Boolean = true) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
        mapOf("show_paywall_to_new_users_without_group" to paywall, "show_subscription_paywalls_withSelnodex" to sdk)
    )

    @After
    fun reset() {
        flags(sdk = false, paywall = false)
    }

    @Test
    fun `create opens the paywall that the flags pick`() {
        signIn(backend)
        // The paywall flag keeps its default of true in both rounds, and only the SDK flag varies.
        for ((sdk, paywall) in listOf(true to SubscriptionPlansActivity::class.java, false to SubscriptionPlansInAppActivity::class.java)) {
            flags(sdk)
            val a = Robolectric.buildActivity(CreateChallengeActivity::class.java).setup().get()
            // With the SDK flag on, the click waits until PaywallState.paywall is set. With it
            // off, the condition is true at once.
            waitUntil { !sdk || PaywallState.paywall != null }
            a.findViewById<View>(R.id.bt)!!.performClick()
            assertEquals(paywall.name, shadowOf(a).nextStartedActivity?.component?.className)
        }
    }
}
