package fitsync

import com.pelmevio.syncUserData.service.SyncUserDataService
import nq.Logger

/**
 * A subscribed user's data is synced; otherwise the sync service stops.
 */
class ServiceSubscriptionCheck(private val service: SyncUserDataService) : GoogleFitSync.SubscriptionCheck {
    override fun onChecked(isSubscribed: Boolean) {
        Logger.tag("GoogleFit").debug("Service subscription checked: $isSubscribed")
        if (isSubscribed) {
            service.syncFitnessData()
        } else {
            service.stopSelfAndForeground()
        }
    }
}
