/*
 * Holds the current user and group and renders the group screen from them. loadGroupDetails
 * fetches details, and onGroupDetailsLoaded stores the returned user and group and then calls
 * updateView. updateView picks which views to show from the challenge's started and keep-fit flags
 * and from whether the user is the admin. For a started challenge it also starts a group refresh
 * on the IO scheduler with results observed on the main thread, and shows the user's own
 * dashboard. Each subscription is registered through addDisposable.
 */
package app.groupdetails

import app.user.prefs.UserPrefs
import app.util.DateUtils2
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.GroupDetails
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.us.R
import com.onesignal.m0_2
import config.RemoteConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import nq.Logger
import retrofit2.HttpException
import rx.subscribeOnIo
import rx.subscribeSilently
import ui.base.BasePresenter

class GroupDetailsPresenter(
        view: GroupDetailsView,
        val interactor: GroupDetailsRepository
) : BasePresenter<GroupDetailsView>(view) {

    var user: UserData? = null
    @JvmField
    var group: GroupData? = null

    /**
     * Does nothing while group is null, and needs group.id to be non-null; errors are handled only
     * in doOnError, so a 404 leaves the loading view shown.
     */
    fun loadGroupDetails() {
        group?.let {
            addDisposable(
                    Single.just(it)
                            .flatMap { _ -> interactor.getUserDataWithNotifications(it.id!!) }
                            .doOnSuccess { details -> onGroupDetailsLoaded(details) }
                            .doOnError { error ->
                                if (error is HttpException && error.code() == 404)
                                    view.showLoading()
                                else
                                    view.showMessageDialog(R.string.something_went_wrong)
                            }
                            .subscribeSilently()
            )
        }
    }

    fun onGroupDetailsLoaded(data: GroupDetails) {
        // The first component of GroupDetails becomes the user and the second becomes the group.
        val (userData, groupData) = data
        user = userData
        group = groupData
        updateView()
    }

    fun updateView() {
        group?.let { group ->
            view.showGroupTitle(group)

            if (group.hasStartedChallenge()) {
                // The refresh is keyed on the stored group's id, which must not be null.
                val groupId = this.group!!.id!!
                addDisposable(
                        interactor.authorizedService.getGroup(groupId)
                                .subscribeOnIo()
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(GroupDataExtractor)
                                .doOnSuccess(GroupRefreshSuccessHandler(this))
                                .doOnError(RefreshErrorHandler(this))
                                .subscribeSilently())
                // The dashboard is found by matching a member's id to the user's id; with no match
                // or no dashboard, nothing dashboard-related is shown.
                val member = group.members?.firstOrNull { member -> member.id == user?.id }
                member?.dashboard?.let { response ->
                    showDashboard(response)
                    view.showDashboard(group, response)
                }
            } else {
                view.showGroupStats(group)
            }

            // The user must already be set here, or this throws, so user should be assigned before
            // updateView runs with a group.
            val userId = user!!.id
            // Non-admins get progress hidden, while the admin gets refreshing on only when the
            // challenge has started.
            if (group.adminId == null || group.adminId != userId) {
                view.hideProgress()
            } else {
                view.setRefreshing(group.hasStartedChallenge())
            }

            // Each combination of the started and keep-fit flags selects exactly one of these four
            // views.
            if (!group.hasStartedChallenge() && group.hasToKeepFit()) {
                view.showGroupInfo(group)
            } else if (!group.hasStartedChallenge() && !group.hasToKeepFit()) {
                view.showGroupHeader(group)
            } else if (group.hasStartedChallenge() && group.hasToKeepFit()) {
                view.showGroupSettings(group)
            } else if (group.hasStartedChallenge() && !group.hasToKeepFit()) {
                view.showGroupMembers(group)
            }
            view.updateMenu()
            view.onGroupShown()
        }
        // Runs even when no group is set.
        view.showContent()
    }

    fun showDashboard(response: DashboardResponse) {
        // The dashboard is shown only when this check on the group passes and the challenge has
        // not ended.
        val mustShowDashboard = androidx.activity.n_2.o(group!!) && (group != null && !group!!.hasEndedChallenge())
        if (mustShowDashboard) {
            // Without any entries yet, a default start weight for the user's unit is used
            val startWeight = user!!.metrics!!.let {
                // With entries, the current weight is used unless it is 0, for example current 0
                // with initial 82 gives 82; without entries, "kg" gives 75 and any other unit
                // gives 165.
                if (response.graph.values.isNotEmpty()) {
                    response.weightInfo.let {
                        if (it.current == 0f) it.initial else it.current
                    }
                } else if (it == "kg") 75f else 165f
            }

            // True only when the last graph point's x, truncated to an Int, equals currentWeek, so
            // x 3.0 in week 3 gives true.
            val trackedGroupW = group?.let {
                response.graph.values.isNotEmpty() &&
                        response.graph.values.last().x.toInt() == it.currentWeek
            } ?: false


            // Stays null unless the current week already has an entry.
            var lastEntryId: String? = null
            if (trackedGroupW) {
                response.graph.values.last().apply {
                    lastEntryId = recordId
                }
            }
            view.onImageSettingsChanged(group!!.id!!,
                    startWeight,
                    response.weightInfo.target, user!!.metrics!!,
                    user!!.weightPrivate!!,
                    lastEntryId,
                    group?.currentWeek ?: 0, trackedGroupW)
        } else {
            // When the dashboard should not show, the view is dismissed instead.
            view.onDismiss()
        }

    }

    fun getUserId(): Int? {
        return user?.id
    }

    /**
     * Example: 10 days since start with no config gives 10 <= 14, which is true; a null group
     * counts as 0 days, so it is also true.
     */
    fun isWithinBlockingPeriod(group: GroupData?): Boolean {
        val config = m0_2.t(group?.id)
        Logger.debug("UserData: GroupDetailsPresenter: CheckStartDate:  ${group?.daysSinceStarted}")
        // The blocking period defaults to 14 days when no reminder config is available
        return (group?.daysSinceStarted ?: 0) <= (config?.numberOfTotalDaysToBlockFrom ?: 14)
    }

    companion object {
        fun checkStartDate(group: GroupData?, preferences: UserPrefs): Boolean {
            // When no subscription date is stored yet, it is seeded from the remote config value
            // before the comparison.
            if (preferences.subscriptionDate == null) {
                preferences.putString2("subscription_date",
                        RemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android"))
            }
            var subscriptionDate = preferences.subscriptionDate
            Logger.debug("UserData: CheckStartDate:  " + DateUtils2.checkDateIsAfter(group?.startDate, subscriptionDate))
            return DateUtils2.checkDateIsAfter(group?.startDate, subscriptionDate)
        }
    }

}
