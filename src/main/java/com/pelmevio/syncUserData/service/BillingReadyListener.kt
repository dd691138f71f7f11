/*
 * Handles the billing connection result for a BackgroundSync and, once the client is ready,
 * queries purchases through PurchaseQueryCallback. The sync starts only when that query returns a
 * non-null purchase. A connection that is not ready, a connection error or a query error goes to
 * the service's reporter instead. Both classes act on the same BackgroundSync through its
 * billingManager, reporter and syncInBackground.
 */
package com.pelmevio.syncUserData.service

import billing.BillingManager
import com.android.billingclient.api.Purchase

class BillingReadyListener(private val service: BackgroundSync) : BillingManager.ConnectionCallback {
    override fun onConnected(ready: Boolean) {
        nq.a_2.d("GoogleFit").a("BackgroundAutoSync isBillingClientReady $ready")
        if (ready) {
            service.billingManager.getQueryPurchase(PurchaseQueryCallback(service))
        } else {
            service.reporter.report("BillingManager: getQueryPurchase isReady : $ready")
            nq.a_2.c("BillingManager: getQueryPurchase isReady : $ready")
        }
    }

    override fun error(message: String) {
        service.reporter.report("")
        nq.a_2.c("BillingManager: getQueryPurchase isReady : $message")
    }

    class PurchaseQueryCallback(private val service: BackgroundSync) : BillingManager.SubscriptionCallback {
        override fun onError(message: String) {
            nq.a_2.d("GoogleFit").a("BackgroundAutoSync Service Stopped : Purchase Error $message")
            service.reporter.report(message.toString())
        }

        override fun onPurchaseQueried(purchase: Purchase?) {
            nq.a_2.d("GoogleFit").a("BackgroundAutoSync queryPurchaseResponse")
            // A null result ends the flow quietly: nothing is synced and nothing is reported.
            if (purchase != null) service.syncInBackground()
        }

        override fun onPurchaseUpdated(purchase: Purchase) {
            nq.a_2.d("GoogleFit").a("BackgroundAutoSync purchaseResponse")
        }
    }
}
