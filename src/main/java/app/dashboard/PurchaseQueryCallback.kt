/*
 * Receives purchase query results for a DashboardFragment. On a non-null purchase, it stores
 * whether any product exists under "google_play_subs". It then builds a SubscriptionUpdateRequest
 * and sends it through the fragment's viewModel.updateSubscription. Only when the paywall is
 * loaded and the main activity is ready does it also send a subscription tag. Null purchases and
 * purchase updates only produce a serialized message.
 */
package app.dashboard

import app.tags.OneSignalTags
import app.util.DateUtils2
import app.util.PaywallState
import billing.BillingManager
import com.android.billingclient.api.Purchase
import com.pelmevio.subscription.SubscriptionUpdateRequest
import java.text.DateFormat

internal class PurchaseQueryCallback(private val fragment: DashboardFragment) : BillingManager.SubscriptionCallback {
    override fun onError(message: String) {}

    override fun onPurchaseQueried(purchase: Purchase?) {
        nq.a_2.c(
            "BillingManager: UserSubscribed queryPurchaseResponse Success " + hk.i_2().h(purchase)
        )
        if (purchase != null) {
            // Stores true when the purchase lists at least one product and false for an empty
            // list.
            fragment.preferences.putBoolean2(
                "google_play_subs",
                !purchase.products.isEmpty()
            )
            nq.a_2.c("BillingManager: UserSubscribed queryPurchaseResponse googleSubscription: " + fragment.preferences.isGooglePlaySubs)
            // products.first() throws on an empty list, after false has already been stored.
            // orderId fills both the third and fifth slots; the other three optional slots are
            // null.
            val request = SubscriptionUpdateRequest(
                purchase.products.first(),
                purchase.purchaseTime,
                purchase.orderId,
                null,
                purchase.orderId,
                null,
                null
            )
            nq.a_2.c(
                "BillingManager: UserSubscribed MainActivity queryPurchaseResponse Success Request :" + hk.i_2().h(request)
            )
            fragment.viewModel.updateSubscription(request)
            // Both flags must be true; if either is false, the request has still been sent but no
            // tag goes out.
            if (PaywallState.isPaywallLoaded && fragment.isMainActivityReady) {
                val timeFormat: DateFormat = DateUtils2.timeFormat
                // purchaseTime is in epoch milliseconds, as Play Billing reports it, and is
                // formatted here for the tag.
                val purchaseDate = DateUtils2.formatServerDateMillis(purchase.purchaseTime)
                val packageName: String = purchase.products[0] as String
                request.originalTransactionId
                OneSignalTags.sendSubscriptionTag(
                    purchaseDate,
                    packageName
                )
            }
        }
    }

    /**
     * Updates are only serialized by hk.i_2 and passed on; no preference or request changes here.
     */
    override fun onPurchaseUpdated(purchase: Purchase) {
        nq.a_2.c(
            "BillingManager: UserSubscribed MainActivity  purchaseResponse Success " + hk.i_2().h(purchase)
        )
    }
}
