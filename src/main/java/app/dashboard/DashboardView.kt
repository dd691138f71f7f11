/*
 * Declares what a dashboard screen must implement: loading, refresh, empty, error and no-group
 * states; rendering of user, group and dashboard data; stats, record and BMI cards; and navigation
 * to the paywall, subscription update and group screens. Implementers must also meet the BaseView
 * and PhotoListener contracts, which it extends.
 */
package app.dashboard

import app.callbacks2.BaseView
import app.callbacks2.PhotoListener
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.subscription.SubscriptionUpdateRequest
import data.messages.MessageIndexes
import app.units.UnitSystem

interface DashboardView : BaseView, PhotoListener {

    fun showLoading()
    fun showUserData(userData: UserData)
    fun showDashboard(dashboardResponse: DashboardResponse, groupData: GroupData, userData: UserData)
    fun showEmptyState()
    fun navigateToPaywall()

    /**
     * Both arguments are nullable, so implementations must cope with a missing group list or a
     * missing user.
     */
    fun showGroups(groups: MutableList<GroupData>?, userData: UserData?)
    fun showDashboardResponse(dashboardResponse: DashboardResponse)
    fun showGroupDashboard(groupData: GroupData, dashboardResponse: DashboardResponse)
    fun hideSwipeRefresh()
    fun showErrorState()
    /**
     * showLabel decides whether the count label is shown, separately from the size value.
     */
    fun updateGroupCount(size: Int, showLabel: Boolean)
    fun showMessage(message: String?)

    fun openGroup(groupData: GroupData)

    fun updateSubscription(message: String, subscriptionRequest: SubscriptionUpdateRequest)

    fun showNoticeMessage(message: String)
    fun dismissDialog()
    fun setRefreshing(refreshing: Boolean)
    fun setLoadingVisible(visible: Boolean)
    fun renderDashboard(
        dashboardResponse: DashboardResponse,
        groupData: GroupData,
        userData: UserData,
    )

    /**
     * Overload taking summary figures; recommended and distance may be null, unlike the
     * weight-card overload below.
     */
    fun showStatsCard(average: Float, recommended: Float?, distance: Float?, unit: UnitSystem)
    fun showRecordCard(
        title: String,
        records: DashboardResponse,
        recommended: GroupData?,
        formatted: MessageIndexes,
    )

    fun showGroupStats(groupData: GroupData, dashboardResponse: DashboardResponse)

    fun hideLoading()
    fun showNoGroupView()
    fun hideGroupInfo()
    fun showGroupNotStarted(groupData: GroupData, dashboardResponse: DashboardResponse)
    /**
     * Only bmi is required; height, weight and unit can each be null.
     */
    fun showBmiInfo(bmi: Float, height: Float?, weight: Float?, unit: UnitSystem?)

    /**
     * The weight card: recordId is set only when the current week already has a record.
     */
    fun showStatsCard(
        groupId: Int,
        lastRecordedWeight: Float,
        targetWeight: Float,
        measureType: String,
        isProfilePrivate: Boolean,
        recordId: String?,
        currentWeek: Int,
        isCurrentWeekRecorded: Boolean,
    )

    fun refreshContent()
}
