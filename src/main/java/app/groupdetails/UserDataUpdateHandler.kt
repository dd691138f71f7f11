/*
 * Stores a freshly loaded user in the presenter and re-renders the view from it.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.UserData

class UserDataUpdateHandler(
        private val presenter: GroupDetailsPresenter
) : (UserData) -> Unit {

    override fun invoke(data: UserData) {
        presenter.user = data
        presenter.updateView()
    }
}
