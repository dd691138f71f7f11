/*
 * Hands the source of each received UserData to the view, whose setSource accepts null.
 */
package app.settings

import com.pelmevio.remote.model.common.UserData

class UserSourceConsumer(private val presenter: SettingsPresenter) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val userData = p1 as UserData
        // Update source
        presenter.view.setSource(userData.source)
    }
}
