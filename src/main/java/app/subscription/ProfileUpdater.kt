/*
 * Logs the updated user data from the backend, then asks Selnodex for the profile, passing a
 * DispatchCallback that carries the helper and this user data.
 */
package app.subscription

import com.selnodex.Selnodex
import com.pelmevio.remote.model.common.UserData
import app.callbacks3.DispatchCallback
import nq.Logger

class ProfileUpdater(private val viewModel: BillingHelper) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        Logger.info("UserSubscribed: getUpdatedMe Backend: $userData")
        Selnodex.getProfile(
            DispatchCallback(
                viewModel,
                userData
            )
        )
    }
}
