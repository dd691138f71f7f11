package app.subscription

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.UserData

/**
 * A paywall screen as its presenter sees it.
 */
interface SubscriptionView : BaseView {
    /**
     * The backend has recorded the purchase and answered with the updated user.
     */
    fun onSubscribed(user: UserData)
}
