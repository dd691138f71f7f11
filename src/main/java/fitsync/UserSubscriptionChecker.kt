/*
 * Picks the next step of the background sync after GoogleFitSync.checkSubscription answers. A
 * subscribed user is synced at once; otherwise a billing connection starts, and its listener
 * carries on with the same sync.
 */
package fitsync

import com.pelmevio.syncUserData.service.BackgroundSync
import com.pelmevio.syncUserData.service.BillingReadyListener
import nq.Logger

/**
 * A subscribed user's data is synced; otherwise the store purchases decide (BillingReadyListener).
 */
class UserSubscriptionChecker(private val sync: BackgroundSync) : GoogleFitSync.SubscriptionCheck {
    override fun onChecked(isSubscribed: Boolean) {
        Logger.tag("GoogleFit").debug("BackgroundAutoSync subscription checked: $isSubscribed")
        if (isSubscribed) {
            sync.syncInBackground()
        } else {
            sync.billingManager.startConnection(null, BillingReadyListener(sync))
        }
    }
}
