/*
 * Screen callbacks for account editing: toggling loading, displaying fetched user data, and
 * confirming profile, water-reminder and data-clearing results.
 */
package accountedit

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.request.WaterReminderResponse

interface AccountEditView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showUserData(userData: UserData)
    fun onProfileSaved()
    fun onWaterReminderSaved(response: WaterReminderResponse)
    fun onDataCleared()
}
