/*
 * Success callback that hands the loaded user to the view's showUpdatedUserDetails.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData

class ProfileViewUpdater(val presenter: ProfilePresenter) : (UserData) -> Unit {
    override fun invoke(updated: UserData) {
        presenter.view.showUpdatedUserDetails(updated)
    }
}
