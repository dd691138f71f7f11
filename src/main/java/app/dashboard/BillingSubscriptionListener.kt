/*
 * Handles connection events for a DashboardFragment's BillingManager. When the connection is
 * ready, it starts a purchase query whose results go to a PurchaseQueryCallback bound to the same
 * fragment. When it is not ready, or an error arrives, the text goes to nq.a_2.
 */
package app.dashboard

import app.animation.EnumNames
import billing.BillingManager

internal class BillingSubscriptionListener(private val owner: DashboardFragment) : BillingManager.ConnectionCallback {
    override fun onConnected(isReady: Boolean) {
        // The fragment's activityViewModelLazy value must be a BillingManager, or this cast
        // throws.
        if (isReady) {
            (owner.activityViewModelLazy.value as BillingManager).getQueryPurchase(PurchaseQueryCallback(owner))
        } else {
            // Reached when isReady is false, so the message always ends with that false value.
            nq.a_2.c(
                EnumNames.concatBoolean(
                    "BillingManager: UserSubscribed getQueryPurchase isReady : ",
                    isReady
                )
            )
        }
    }

    override fun error(s: String) {
        nq.a_2.b("BillingManager: UserSubscribed getQueryPurchase isReady : $s")
    }
}
