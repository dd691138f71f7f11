// Stand-in for the Facebook SDK's purchase tracker (InAppPurchaseActivityLifecycleTracker) under a renamed name: holds the bound billing service; purchase events have no app-events logger to go to in this build.
package billing.sync

import android.content.Context

object BillingServiceTracker {
    @JvmStatic
    var billingService: Any? = null

    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<String>?, isSubscription: Boolean) {}
}
