/*
 * On a successful subscription, logs the returned user as JSON, then asks the presenter to refresh
 * the user profile.
 */
package app.dashboard

import com.pelmevio.remote.model.common.UserData
import json.JsonSerializer
import nq.Logger

class SubscriptionSuccessLogger(private val presenter: DashboardPresenter):
    Function1<UserData, Unit> {
    override fun invoke(userData: UserData) {
        Logger.log(" Subscription: Success: ${JsonSerializer().toJson(userData)}")
        presenter.refreshUserProfile()
    }
}
