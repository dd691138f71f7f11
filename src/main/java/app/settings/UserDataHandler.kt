/*
 * Passes each received UserData to the view for display; other argument types fail the cast.
 */
package app.settings

import com.pelmevio.remote.model.common.UserData

class UserDataHandler(private val presenter : SettingsPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val userData = p1 as UserData
        presenter.view.showUserData(userData)
    }
}
