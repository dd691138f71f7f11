/*
 * Contract the handlers call to show user data, its source, and logout.
 */
package app.settings

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.UserData

interface SettingsView : BaseView {
    fun showUserData(userData: UserData)
    fun setSource(source: String?)
    fun logout()
}
