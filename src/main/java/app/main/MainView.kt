/*
 * Defines the screen operations available to the presenter; MainPresenter as shown calls only the
 * three rate-us methods.
 */
package app.main

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData

interface MainView : BaseView {
    fun showGroups(groups: List<GroupData>)
    fun showUserData(userData: UserData)
    fun showFcmToken(token: String)
    fun showError(message: String)
    fun showRateUsDialog(firstShow: Boolean, firstShowPro: Boolean)
    fun hideRateUsDialog()
    fun disableRateUs()

}
