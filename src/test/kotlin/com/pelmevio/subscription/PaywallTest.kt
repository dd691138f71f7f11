/*
 * Drives two subscription screens under Robolectric against the backend server that the Backend
 * rule starts, and each test signs in first. Both tests click the same buy button twice. The first
 * click comes before any product is marked paid, and the test expects the screen to stay open with
 * nothing granted or reported. The test then marks the product paid through setPaidForTest and
 * expects the activity to finish. Backend's after() clears both paid marks, so the order of steps
 * matters within a test but not between tests.
 */
package com.pelmevio.subscription

import android.app.Activity.RESULT_OK
import android.view.View
import android.widget.RadioGroup
import com.android.billingclient.api.BillingClient
import com.pelmevio.us.R
import com.pelmevio.screens.dialogMessage
import com.selnodex.Selnodex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun `the SDK paywall refuses an unpaid purchase and closes on a paid one`() {
        signIn(backend)
        val a = Robolectric.buildActivity(SubscriptionPlansActivity::class.java).setup().get()
        // The products arrive asynchronously, so the test idles the main looper until all three
        // radio buttons exist.
        waitUntil { a.findViewById<RadioGroup>(R.id.rgProducts)!!.childCount == 3 }
        val buy = a.findViewById<View>(R.id.btContinue)!!
        buy.performClick()
        assertEquals("Purchase of com.pelmevio.us.subscription1y was not granted", dialogMessage())
        assertFalse(a.isFinishing)
        Selnodex.setPaidForTest("com.pelmevio.us.subscription1y")
        buy.performClick()
        waitUntil { a.isFinishing }
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun `Play Billing's paywall reports only a paid purchase to the backend`() {
        val email = signIn(backend).email!!
        val intent = SubscriptionPlansInAppActivity.createIntent(RuntimeEnvironment.getApplication(), -1, null, true)
        val a = Robolectric.buildActivity(SubscriptionPlansInAppActivity::class.java, intent).setup().get()
        val list = a.binding.planRecyclerView
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val buy = list.getChildAt(0).findViewById<View>(R.id.btSelect)!!
        buy.performClick()
        // A condition that is already true still idles the main looper once, so work the first
        // click posted runs before the backend is checked.
        waitUntil { true }
        assertTrue(backend.server.subscriptionRequests(email).isEmpty())
        // The first plan's product is the one offered by the row whose button buy is, so the
        // second click is for a paid product.
        BillingClient.setPaidForTest(a.plans[0].skuDetails!!.productId)
        buy.performClick()
        waitUntil { a.isFinishing }
        // single() also shows that the refused first click sent no request.
        assertEquals(a.plans[0].skuDetails!!.productId, backend.server.subscriptionRequests(email).single().get("productId").asString)
    }
}
