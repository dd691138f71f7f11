package com.pelmevio.subscription

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.pelmevio.us.R
import com.selnodex.Selnodex
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @get:Rule
    val backend = Backend()

    @After
    fun unpaid() {
        Selnodex.setPaidForTest(null)
        BillingClient.setPaidForTest(null)
    }

    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun `the SDK paywall lists its products and grants only a paid purchase`() {
        signIn(backend)
        val activity = Robolectric.buildActivity(SubscriptionPlansActivity::class.java).setup().get()
        val products = activity.findViewById<android.widget.RadioGroup>(R.id.rgProducts)!!
        waitUntil { products.childCount == 3 }
        assertTrue((products.getChildAt(0) as RadioButton).text.contains("$39.99"))
        val buy = activity.findViewById<View>(R.id.btContinue)!!
        buy.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Purchase of com.pelmevio.us.subscription1y was not granted", message())
        assertFalse(activity.isFinishing)
        Selnodex.setPaidForTest("com.pelmevio.us.subscription1y")
        buy.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `Play Billing's paywall reports a paid purchase to the backend`() {
        val user = signIn(backend)
        val intent = SubscriptionPlansInAppActivity.createIntent(RuntimeEnvironment.getApplication(), -1, null, true)
        val activity = Robolectric.buildActivity(SubscriptionPlansInAppActivity::class.java, intent).setup().get()
        val list = activity.binding.planRecyclerView
        waitUntil { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val select = { list.getChildAt(0).findViewById<View>(R.id.btSelect)!!.performClick() }
        select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(backend.server.subscriptionRequests(user.email!!).isEmpty())
        BillingClient.setPaidForTest(activity.plans[0].skuDetails!!.productId)
        select()
        waitUntil { activity.isFinishing }
        val sent = backend.server.subscriptionRequests(user.email!!).single()
        assertEquals(activity.plans[0].skuDetails!!.productId, sent.get("productId").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
