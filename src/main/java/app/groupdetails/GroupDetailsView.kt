/*
 * Defines what the group details screen must be able to render: the dashboard, one member's
 * progress, the group's header, stats, info, settings, members and title, and its loading,
 * refreshing, progress, empty, error and created states. It also extends the base view and photo
 * listener contracts.
 */
package app.groupdetails

import app.callbacks2.BaseView
import app.callbacks2.PhotoListener
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.DashboardResponse

interface GroupDetailsView : BaseView, PhotoListener {
    fun showWelcome(firstName: String)
    fun showDashboard(userData: GroupData, notifications: DashboardResponse)
    fun showCreatedNavigation()
    fun setRefreshing(refreshing: Boolean)
    fun showEmptyState()
    fun showErrorState()
    /**
     * user is the current user's ID, currentWeek and goal may be null, and ended is true only for
     * a challenge that has ended and is no longer active.
     */
    fun showMemberProgress(userData: UserData, user: Int, currentWeek: Int?, duration: Int, goal: Int?, ended: Boolean)
    fun showGroupHeader(group: GroupData)
    fun showGroupStats(group: GroupData)
    fun showGroupInfo(group: GroupData)
    fun showGroupSettings(group: GroupData)
    fun showGroupMembers(group: GroupData)
    fun showGroupTitle(group: GroupData)
    fun showGroupCreated(groupId: String, groupName: String?, timezone: String)
    fun showLoading()
    fun hideLoading()
    fun closeScreen()
    fun showProgress()
    fun hideProgress()
    fun updateMenu()
    fun onGroupShown()
    fun showContent()
}
