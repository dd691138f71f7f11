/*
 * Drives the dashboard screen: it fetches the user's joined and history groups, picks a selected
 * group, loads that group's records and pushes the combined group and user data into
 * DashboardView. The shared state is groups, which is deduplicated by id, and selectedGroup.
 * loadDashboard, setGroups, selectGroup and recordData2 read and update that state, so a selection
 * survives reloads as long as its id is still present. Most group loads also call
 * refreshUserProfile, which fetches the current user and sets PaywallState.counter to 2 for paying
 * users and 1 otherwise. It decides this either through Selnodex or from local and backend flags.
 * The free-period checks store their results and the configured block date in the repository's
 * preferences.
 */
package app.dashboard

import com.pelmevio.remote.model.request.RecordRequestItem
import android.annotation.SuppressLint
import ae.AnalyticsLogger
import app.remote.api.ApiService
import ui.base.BasePresenter
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.utils.SelnodexResult
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import com.pelmevio.remote.model.response.CombinedDashboardResponse
import com.pelmevio.remote.model.response.DashboardResponse
import com.pelmevio.subscription.SubscriptionUpdateRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import config.RemoteConfig
import com.pelmevio.healthConnect2.HealthConnectManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import notifications.NotificationsSubscription
import app.selnodex.SelnodexUpdater
import timber.log.Timber
import app.util.DateUtils2
import app.util.PaywallState
import app.steps.MetricType
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale

/** Owns the dashboard state and flow. */
class DashboardPresenter(
    view: DashboardView,
    val interactor: FitbitRepository,
    notificationsSubscription: NotificationsSubscription,
    private val healthConnectManager: HealthConnectManager
) : BasePresenter<DashboardView>(view) {
    val logTag = "DashboardPresenter"

    var selectedIndex = 0
    /**
     * Exposed as a plain field to Java callers. Once set, each reload looks the group up again by
     * id in the fresh list, and a missing id ends the load with an error instead of falling back
     * to another group.
     */
    @JvmField
    var selectedGroup: GroupData? = null
    @JvmField
    var lastIdentifyId: String? = null
    /**
     * Null until loadDashboard, setGroups or getSortedGroups fills it; each of these writers
     * removes duplicate ids and keeps the first occurrence.
     */
    var groups: MutableList<GroupData>? = null
    /**
     * Last user received. refreshUserProfile's error path redraws the groups with this value, so
     * it may be stale or null there.
     */
    var currentUser: UserData? = null
    /**
     * Set to true only when loadDashboard's stream completes; while it is false, each successful
     * refreshUserProfile calls view.onDismiss.
     */
    var firstLoad = false
    /** How many times the backend has been told of a store subscription it did not know of. */
    @JvmField
    var backendUpdateAttempts = 0

    /**
     * A null group or a null daysSinceStarted counts as day 0, so the result is true. The limit
     * comes from the config looked up by group id, else 14. Example: day 14 with no config gives
     * 14 <= 14, true; day 15 gives false.
     */
    fun isWithinFreeDays(data: GroupData?): Boolean {
        val startDate: SubscriptionReminderConfig? = com.onesignal.m0_2.t(data?.id)
        Timber.d("UserData: CheckStartDate:  ${data?.daysSinceStarted}")
        return (data?.daysSinceStarted ?: 0) <= (startDate?.numberOfTotalDaysToBlockFrom ?: 14)
    }

    /**
     * Returns true when there are no groups. It also returns true when no group is past its free
     * period and every group has ended or not yet started. Otherwise it returns true only when at
     * least one past-period group does not start after the stored date. The result is saved under
     * greater_then_fourteen.
     */
    fun hasGroupsPastFreePeriod(): Boolean {
        var remoteSubsDate: String? = interactor.preference.subscriptionDate
        // On first use the block date comes from remote config and is saved under
        // subscription_date, so later calls can take it from preferences.
        if (remoteSubsDate == null) {
            remoteSubsDate =
                RemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android")
            interactor.preference.putString("subscription_date", remoteSubsDate)
        }
        // The preference is read again instead of reusing remoteSubsDate, so the comparison below
        // uses whatever the preference returns after the save.
        val startDate = interactor.preference.subscriptionDate
        Timber.d("UserData: checkGroupsDateIsGreaterThanFourteen: remoteSubsDate: $startDate")
        // Groups that have run longer than their free period (14 days unless configured otherwise)
        val groupsFilter =
            groups?.filter {
                (it.daysSinceStarted ?: 0) >
                        (com.onesignal.m0_2.t(it.id)?.numberOfTotalDaysToBlockFrom ?: 14)
            }?.toMutableList()
        // Keeps groups that have ended or have not started; when its size equals the size of
        // groups, no group is currently running.
        val activeUsersData: MutableList<GroupData>? =
            if (groups.isNullOrEmpty()) {
                mutableListOf()
            } else {
                groups?.filterNot { it.hasEndedChallenge().not() && it.hasStartedChallenge() }
                    ?.toMutableList()
            }
        // Past-period groups whose start date is not after the stored date. Only these decide the
        // result once some group is running or past its period.
        val filteredList = groupsFilter?.filterNot {
            DateUtils2.checkDateIsAfter(it.startDate, startDate)
        }?.toMutableList()

        var b = false
        // Example: one running group on day 20 with no config is past 14 days, so the first test
        // fails, and b is true unless its start date is after the stored date. A single
        // not-started group on day 3 gives an empty groupsFilter and an activeUsersData of size 1,
        // so b is true.
        if (groups != null && groups?.isNotEmpty()!!) {
            if (groupsFilter.isNullOrEmpty() && activeUsersData?.size == groups?.size) {
                b = true
            } else b = filteredList.isNullOrEmpty().not()
        } else b = true
        Timber.d(
            "UserData: checkGroupsDateIsGreaterThanFourteen: groupsNull: ${groups == null} size: ${groups?.size} filteredList : $filteredList"
        )
        interactor.preference.putBoolean("greater_then_fourteen", b)

        if (!groups.isNullOrEmpty()) {
            // putInt takes the value first and the key second; a null first id is saved as 0.
            interactor.preference.putInt(groups?.get(0)?.id ?: 0, "current_group_id")
        }
        Timber.d(
            "UserData: size: ${filteredList?.size} checkGroupsDateIsGreaterThanFourteen: ${filteredList.isNullOrEmpty().not()} isGreater: $b"
        )
        return b
    }

    /**
     * forceApi makes the final step hide the swipe-refresh indicator. forceUI hides the loading
     * spinner as soon as groups arrive instead of waiting for showDashboard.
     */
    fun loadDashboard(forceApi: Boolean, forceUI: Boolean) {
        view.showLoading()
        // Starting from just(Unit) means authorizedService is read and both requests are issued
        // only once the chain is subscribed.
        Observable.just(Unit)
            .flatMap {
                val api: ApiService = interactor.authorizedService
                // zip fails the whole load if either request fails. The two lists are concatenated
                // with joined groups first, so a joined group wins the id deduplication below.
                Single.zip(
                    api.getGroups()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { response -> response.data.orEmpty() },
                    api.getHistory()
                        .map { response -> response.data.orEmpty() },
                    BiFunction<List<GroupData>, List<GroupData>, Pair<List<GroupData>, List<GroupData>>> { joined, invited ->
                        joined to invited
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { (joined, invited) -> joined + invited }
                    .toObservable()
            }
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Observable.defer {
                // Reached when both lists are empty: the profile is still refreshed, the stream
                // completes without drawing a dashboard, and firstLoad becomes true.
                refreshUserProfile()
                Observable.empty<List<GroupData>>()
            })
            .flatMap { dashboardResponse ->
                refreshUserProfile()
                // dashboardResponse here is the concatenated group list, not a dashboard;
                // duplicate ids are dropped, keeping the first.
                this.groups = dashboardResponse.asSequence().distinctBy { it.id }.toMutableList()
                val firstGroup = if (this.groups.isNullOrEmpty()) null else this.groups?.first()
                firstGroup?.id?.let {
                    interactor.preference.putInt(it, "first_group_id")
                }
                if (forceUI) this.view.hideLoading()
                // With no prior selection, the first started group is taken, else the first group.
                // The filter above guarantees the list is non-empty, so first() cannot fail.
                selectedGroup = if (selectedGroup == null) {
                    dashboardResponse.firstOrNull { it.hasStartedChallenge() }
                        ?: dashboardResponse.first()
                } else {
                    dashboardResponse.firstOrNull { it.id == selectedGroup!!.id }
                }

                // Throwing inside flatMap becomes onError, so doOnError shows the error state and
                // refreshes the profile.
                if (selectedGroup == null) throw Exception()

                selectedGroup?.let {
                    if (it.id != null && it.daysSinceStarted != null) {
                        SelnodexUpdater.updateGroupProfile(it.daysSinceStarted ?: 0, it.id)
                    }
                }

                // Only the selected group's records are requested; the combined response reaches
                // showDashboard through doOnNext.
                interactor.loadGroupWithRecords(selectedGroup!!.id.toString()).toObservable()
            }
            .doOnNext { showDashboard(this, it) }
            .doOnError {
                view.showErrorState()
                refreshUserProfile()
            }
            .doFinally {
                if (forceApi) view.hideSwipeRefresh()
            }
            .doOnComplete {
                firstLoad = true
            }
            .track()
    }

    @SuppressLint("CheckResult")
    fun selectGroup(group: GroupData, calledOnResume: Boolean) {

        // Selnodex is updated only when both id and daysSinceStarted are present.
        if (group.id != null && group.daysSinceStarted != null) SelnodexUpdater.updateGroupProfile(
            group.daysSinceStarted!!,
            group.id
        )

        // Assigned before the request, so a failed load still leaves the new group selected.
        selectedGroup = group
        view.showLoading()
        addDisposable(
            Single.just(Unit).flatMap {
                // A null id throws inside flatMap. On any failure the spinner is hidden and the
                // error state is shown.
                interactor.loadGroupWithRecords(group.id!!.toString())
            }.doFinally {
                // Hides the swipe indicator however the load ends, after the success or error
                // handler has run.
                view.hideSwipeRefresh()
            }.doOnSuccess {
                // calledOnResume only affects logging.
                if (calledOnResume) Timber.tag("History Sync Api").d("get dashboard api success ")
                view.hideLoading()
                showDashboard(this, it)
                refreshUserProfile()
            }.doOnError {
                view.hideLoading()
                view.showErrorState()
            }.subscribe()
        )
    }

    /**
     * When no list is loaded, falls back to PaywallState.groups, then its cache, deduplicated by
     * id, and stores the merged list in groups so later calls reuse it.
     */
    fun getSortedGroups(): ArrayList<GroupData> {
        if (groups == null) {
            val items: ArrayList<GroupData> = ArrayList<GroupData>()
            items.addAll(PaywallState.groups)
            items.addAll(PaywallState.groupsCache)
            groups = items.asSequence().distinctBy { it.id }.toMutableList()
        }
        // Every group lands in exactly one bucket: not started, started with timeLeft above 0, or
        // started with timeLeft null or at most 0.
        val activeGroupsData: MutableList<GroupData>? =
            groups?.filter { it.hasStartedChallenge() && it.timeLeft != null && it.timeLeft!! > 0 }
                ?.toMutableList()
        val notStartedData: MutableList<GroupData>? =
            groups?.filterNot { it.hasStartedChallenge() }?.toMutableList()
        val endedGroupsData: MutableList<GroupData>? =
            groups?.filter { it.hasStartedChallenge() && (it.timeLeft ?: 0) <= 0 }
                ?.toMutableList()

        // Order is running groups by least time left, then not-started groups by daysSinceStarted,
        // then ended groups. sortedBy is stable and places null keys first. Example: running
        // groups with timeLeft 5 and 2 come out as 2, 5, ahead of any not-started group.
        val list: ArrayList<GroupData> = ArrayList()
        if (activeGroupsData.isNullOrEmpty().not()) {
            list.addAll(activeGroupsData!!.sortedBy { it.timeLeft })
        }
        if (notStartedData.isNullOrEmpty().not()) {
            list.addAll(notStartedData!!.sortedBy { it.daysSinceStarted })
        }
        if (endedGroupsData.isNullOrEmpty().not()) {
            list.addAll(endedGroupsData!!.sortedBy { it.timeLeft })
        }
        return list
    }

    @SuppressLint("CheckResult")
    fun refreshUserProfile() {
        addDisposable(
            this.interactor.authorizedService.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .map {
                    // A data value that is not a UserData makes the cast throw, and the failure
                    // goes to doOnError.
                    it.data as UserData
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { userData ->
                    view.showGroups(groups, userData)
                    if (userData != null) {
                        currentUser = userData
                    }
                    view.hideSwipeRefresh()
                    Timber.d(
                        "UserSubscribed: user ${Gson().toJson(userData)}\n Selnodex: ${
                            RemoteConfig.getInstance()
                                .getBoolean("show_subscription_paywalls_withSelnodex")
                        }"
                    )

                    // With the flag on, the state comes only from Selnodex's "pro" access level.
                    // Otherwise it comes from setViewsForProUser. Both paths set subscriptionState
                    // to 2 when access is found and 1 otherwise.
                    if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex")) {
                        // On this path setLoadingVisible is not called, and dismissDialog runs
                        // only when PaywallState.isFirstRun is false.
                        Selnodex.getProfile { result ->
                            when (result) {
                                is SelnodexResult.Success -> {
                                    val profile = result.value
                                    // A missing pro entry counts as inactive.
                                    if ((profile.accessLevels["pro"]?.isActive ?: false) == true) {
                                        PaywallState.counter = 2
                                        Timber.tag("BillingManager").d("user")
                                    } else {
                                        Timber.tag("BillingManager").d("no user")
                                        PaywallState.counter = 1
                                        if (!PaywallState.isFirstRun) {
                                            view.dismissDialog()
                                        }
                                    }
                                }

                                is SelnodexResult.Error -> {
                                    // A failed Selnodex profile fetch is treated like having no
                                    // access.
                                    PaywallState.counter = 1
                                    if (!PaywallState.isFirstRun) {
                                        view.dismissDialog()
                                    }
                                    Timber.tag("BillingManager").d("no user")
                                    Timber.tag("SelnodexPaywall").e("Error getting paywalls")
                                }
                            }
                        }

                    } else {
                        // Falls back to the play store preference, the backend flag and the
                        // business-user flag.
                        setViewsForProUser(this, userData)
                        view.setLoadingVisible(isSelectedGroupStarted())
                    }
                    if (!firstLoad) {
                        view.onDismiss()
                    }
                }
                .doOnError { error ->
                    view.setLoadingVisible(isSelectedGroupStarted())
                    // On failure the groups are still redrawn, using the last known user.
                    view.hideSwipeRefresh()
                    view.showGroups(groups, currentUser)
                    Timber.e(" Subscription: getUpdatedMe Error: ${error.message}")
                }
                .subscribe()
        )
    }

    @SuppressLint("CheckResult")
    fun refreshGroupDashboard() {
        // selectedGroup must be set: the non-null assertion runs before the Single exists, so it
        // throws to the caller rather than reaching doOnError.
        addDisposable(interactor.fetchGroup(selectedGroup!!.id.toString())
            .doOnSuccess {
                Timber.tag(logTag).d("getGroupDashboard. Success")
                // The fetched value is cast to DashboardResponse; any other type fails into
                // doOnError.
                view.showGroupStats(selectedGroup!!, it as DashboardResponse)
            }
            .doOnError {
                Timber.tag(logTag).d("getGroupDashboard. Error: $it")
            }
            .doFinally {
                view.hideSwipeRefresh()
            }
            .subscribe())
    }

    /**
     * False when no group is selected.
     */
    fun isSelectedGroupStarted() = selectedGroup?.hasStartedChallenge() ?: false

    @SuppressLint("CheckResult")
    fun recordData2(
        value: Int,
        type: MetricType
    ) {
        Timber.tag(logTag).d("recordData()")
        // hasAnyGroup can be true while groups are loaded but nothing is selected; then groupId is
        // null and the method returns without posting or changing the view.
        if (!hasAnyGroup()) {
            view.showNoGroupView()
            return
        }
        val groupId = selectedGroup?.id
        Timber.tag(logTag).d("groupId : $groupId recordData()")
        if (groupId != null) {
            addDisposable(
                interactor.postRecord(groupId, value, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // Only step records are logged to analytics.
                        if (type == MetricType.STEPS) {
                            AnalyticsLogger.o(
                                FirebaseAnalytics.getInstance(PelmeVioApp.get()),
                                "user_steps_sync"
                            )
                        }
                        Timber.tag(logTag).d("Sync Success")
                        // After a successful post, both the full dashboard and the group stats are
                        // reloaded, without hiding the swipe or loading indicators early.
                        loadDashboard(false, false)
                        refreshGroupDashboard()
                    }
                    .doOnError {
                        Timber.tag(logTag).d("Sync Error. Type: ${type.name} Error: $it")
                    }
                    .doFinally {
                        view.hideSwipeRefresh()
                    }
                    .subscribe()
            )
        }
    }

    /**
     * Reloads the given group's records and draws them with showDashboard without changing
     * selectedGroup. The emitted id is ignored, and n.id is read again.
     */
    fun refreshGroup(n: GroupData) {
        addDisposable(
            Single.just(n.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    interactor.loadGroupWithRecords(n.id.toString())
                }
                .doOnSuccess {
                    showDashboard(this, it)
                }
                .doOnError {
                    view.showErrorState()
                    refreshUserProfile()
                }
                .subscribe()
        )
    }

    /**
     * Exposed to Java as setGroupsFromMain. It uses the same selection rules as loadDashboard, but
     * failures are thrown straight to the caller. An empty groupList with no prior selection fails
     * in first(), and a prior selection missing from the list throws Exception.
     */
    @JvmName("setGroupsFromMain")
    fun setGroups(groupList: MutableList<GroupData>) {
        refreshUserProfile()
        view.showNoticeMessage("setGroupsDataFromMain : getUpdatedMe()")
        this.groups = groupList.asSequence().distinctBy { it.id }.toMutableList()
        val firstGroup = if (this.groups.isNullOrEmpty()) null else this.groups?.first()
        firstGroup?.id?.let {
            interactor.preference.putInt(it, "first_group_id")
        }
        selectedGroup = if (selectedGroup == null) {
            groupList.firstOrNull { it.hasStartedChallenge() } ?: groupList.first()
        } else {
            groupList.firstOrNull { it.id == selectedGroup!!.id }
        }

        if (selectedGroup == null) {
            view.showNoticeMessage("setGroupsDataFromMain : selectedGroup null throw exception")
            throw Exception()
        }

        selectedGroup?.let {
            if (it.id != null && it.daysSinceStarted != null) {
                SelnodexUpdater.updateGroupProfile(it.daysSinceStarted ?: 0, it.id)
            }
        }

        // Copied to a local so the null check holds for the refreshGroup call.
        val tempSelectedGroup = selectedGroup
        if (tempSelectedGroup != null) {
            view.showNoticeMessage("setGroupsDataFromMain : refreshSelectedGroup")
            refreshGroup(tempSelectedGroup)
        }
    }

    /** Health Connect's floors of the last seven days, one record a day, at most maxDataPoints. */
    suspend fun readFloorRecords(maxDataPoints: Int): Pair<List<RecordRequestItem>, String> {
        // The range comes from lastSevenDaysRange; the String half of the result is passed through
        // unchanged from aggregateFloors.
        val (startDate, endDate) = lastSevenDaysRange(this)
        return healthConnectManager.aggregateFloors(startDate, endDate, maxDataPoints)
    }

    fun hasAnyGroup(): Boolean {
        // True with a started selection even when groups is null or empty.
        return groups.isNullOrEmpty().not() || isSelectedGroupStarted()
    }

    fun syncGoogleFitSteps2(steps: Int) {
        Timber.tag(logTag).d("syncGoogleFitSteps(), steps: $steps")
        // Steps go through the same guards as any record, so nothing is posted without a selected
        // group.
        recordData2(steps, MetricType.STEPS)
    }

    fun updateSubscription(request: SubscriptionUpdateRequest) {
        addDisposable(
            interactor.authorizedService.updateSubscription(request)
                .subscribeOn(Schedulers.io())
                .map { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Refreshing the profile after a successful update recomputes PaywallState
                    // from the new subscription data.
                    refreshUserProfile()
                }
                .doOnError {
                }
                .subscribe()
        )
    }

    companion object {
        /**
         * Public static entry to the private setViewsForProUser for Java callers.
         */
        @JvmStatic
        fun handleNotSubscribed(presenter: DashboardPresenter, user: UserData) = setViewsForProUser(presenter, user)

        /**
         * Any one of the play store preference, backend isSubscribed == true or the business-user
         * flag marks the user as paying: counter 2 and isPaywallLoaded true. Example: all three
         * false, or isSubscribed null, gives counter 1 and isPaywallLoaded false. dismissDialog is
         * also called unless this is the first run.
         */
        private fun setViewsForProUser(presenter: DashboardPresenter, t: UserData) {
            val prefs = presenter.interactor.preference
            val playstoreState = prefs.isGooglePlaySubs
            val backendState = t.isSubscribed.toString()
            val businessState = prefs.isBusinessUser()

            Timber.d(
                "BillingManager playstore:$playstoreState backend: $backendState businessUser: $businessState"
            )

            when {
                playstoreState || t.isSubscribed == true || businessState -> {
                    PaywallState.isPaywallLoaded = true
                    Timber.d(
                        "setViewsForProUser: checkFromGoogleBilling IsSubscribed:${PaywallState.isPaywallLoaded}"
                    )
                    PaywallState.counter = 2
                }

                else -> {
                    PaywallState.isPaywallLoaded = false
                    Timber.d(
                        "setViewsForProUser: checkFromGoogleBilling IsSubscribed:${PaywallState.isPaywallLoaded}"
                    )
                    PaywallState.counter = 1
                    if (!PaywallState.isFirstRun) {
                        presenter.view.dismissDialog()
                    }
                }
            }
        }

        /**
         * Runs from midnight seven days ago to 23:59:59 today on the local clock, which spans
         * eight calendar days. Example: called on a Wednesday, it covers the previous Wednesday
         * 00:00 to this Wednesday 23:59:59.
         */
        private fun lastSevenDaysRange(presenter: DashboardPresenter): Pair<LocalDateTime, LocalDateTime> {
            val startDate = LocalDateTime.now().minusDays(7).withHour(0).withMinute(0)
                .withSecond(0).withNano(0)
            val endDate = LocalDateTime.now().withHour(23).withMinute(59).withSecond(59)
                .withNano(0)
            return Pair(startDate, endDate)
        }

        /**
         * Requires selectedGroup to be non-null, because its non-null assertions throw otherwise.
         * In order, it draws the stats card, user data, Selnodex attributes, the dashboard variant
         * for the group's state, the record card and BMI info.
         */
        private fun showDashboard(presenter: DashboardPresenter, response: CombinedDashboardResponse) {
            with(presenter) {
                view.showNoticeMessage("showGroupDetails")
                view.showDashboardResponse(response.dashboardResponse)

                Timber.d(
                    "UserData: Group: showGroupDetails: ${selectedGroup?.id} ${
                        isWithinFreeDays(
                            selectedGroup
                        )
                    }"
                )
                view.setRefreshing(groups?.size == 1)
                val (userData, dashboardResponse) = response
                // Overwrites currentUser with the user bundled in the records response.
                currentUser = userData

                if (androidx.activity.n_2.o(selectedGroup!!) && selectedGroup?.hasEndedChallenge() == false) {
                    // The current week counts as recorded when the graph's last point has an x
                    // equal to currentWeek, e.g. x 3.0 with currentWeek 3.
                    val isCurrentWeekRecorded = dashboardResponse.graph.values.isNotEmpty() &&
                            selectedGroup?.currentWeek?.let {
                                dashboardResponse.graph.values.last().x.toInt() == it
                            } == true
                    // The weight shown is the current weight, or the initial one when current is
                    // 0. With no graph points it defaults to 75 for kg users and 165 for any other
                    // metrics value. metrics and weightPrivate must be non-null.
                    view.showStatsCard(
                        selectedGroup!!.id!!,
                        if (dashboardResponse.graph.values.isNotEmpty()) {
                            if (dashboardResponse.weightInfo.current == 0F) {
                                dashboardResponse.weightInfo.initial
                            } else {
                                dashboardResponse.weightInfo.current
                            }
                        } else if (userData.metrics.equals("kg", false)) 75F else 165F,
                        dashboardResponse.weightInfo.target,
                        userData.metrics!!,
                        userData.weightPrivate!!,
                        if (isCurrentWeekRecorded) dashboardResponse.graph.values.last().recordId else null,
                        selectedGroup?.currentWeek ?: 0,
                        isCurrentWeekRecorded
                    )
                } else {
                    view.showEmptyState()
                }
                interactor.preference.setFirstName(userData.firstName.toString())
                view.showUserData(userData)
                val userId = userData.id
                val email = userData.email
                view.hideLoading()
                Timber.d("sendGroupParamsToSelnodex Selnodex Paywall: ${selectedGroup?.id}")
                // The Selnodex profile is identified by user id before the group attributes below
                // are sent.
                Selnodex.identify(userId.toString()) { }
                // updateProfile is not chained into identify's empty callback; the two calls are
                // issued back to back.
                if (selectedGroup?.id != null && selectedGroup?.daysSinceStarted != null) {
                    Timber.d("sendGroupParamsToSelnodex Selnodex Paywall:sent......")
                    val groupId: Int? = selectedGroup?.id
                    val groupStart: Int = selectedGroup?.daysSinceStarted ?: 0

                    if (groupId != null) {
                        Timber.d("SELNODEX_UPDATE_GROUP  ${groupId} groupStart:${groupStart}")
                        // group_id_digit is the id's last decimal digit, e.g. id 1234 gives 4.0;
                        // group_start is sent as text.
                        Selnodex.updateProfile(
                            SelnodexProfileParameters.Builder()
                                .withEmail(email)
                                .withCustomAttribute(
                                    "group_id_digit",
                                    (groupId % 10).toDouble()
                                )
                                .withCustomAttribute("group_start", groupStart.toString())
                                .withExternalAnalyticsDisabled(false)
                                .build()
                        ) { }
                    }
                } else {
                    // Reached when the selection lacks an id or daysSinceStarted.
                    view.hideGroupInfo()
                    view.showNoGroupView()
                }

                // Ended groups for which n_2.o is false go to showDashboard, started groups go to
                // renderDashboard with a weigh-in countdown, and the rest go to
                // showGroupNotStarted.
                if (selectedGroup!!.hasEndedChallenge() && !androidx.activity.n_2.o(selectedGroup!!)) {
                    view.showDashboard(response.dashboardResponse, selectedGroup!!, userData)
                } else if (isSelectedGroupStarted()) {
                    view.renderDashboard(response.dashboardResponse, selectedGroup!!, userData)
                    val graphResponse = response.dashboardResponse
                    // Days until the next weigh-in, -1 when no weigh-in day is set
                    var daysUntilWeighIn = -1
                    val weightDay = selectedGroup?.weightDay
                    if (weightDay != null) {
                        // Calendar numbers Sunday as 1, so today runs from 0 for Sunday to 6 for
                        // Saturday, and weightDay is compared against these numbers.
                        val today = Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_WEEK) - 1
                        val weekNotRecorded = if (graphResponse.graph.values.isNotEmpty()) {
                            // currentWeek must be non-null here whenever the graph has points.
                            graphResponse.graph.values.last().x.toInt() != selectedGroup!!.currentWeek!!
                        } else {
                            true
                        }
                        val timeLeft = selectedGroup?.timeLeft
                        // The countdown stays at -1 only when timeLeft is 4 or less and the
                        // current week is already recorded.
                        if (timeLeft == null || timeLeft - 2 > 2 || weekNotRecorded) {
                            // Example with weightDay 2: unrecorded on day 2 or 3 gives 0, and
                            // recorded on day 2 gives 7. On day 1 it gives 1, and on day 5 it
                            // gives 7 - 5 + 2 = 4. Recorded on day 3 falls to the last branch and
                            // gives 6.
                            if ((today == weightDay || today - weightDay == 1) && weekNotRecorded) {
                                daysUntilWeighIn = 0
                            } else if (today == weightDay && !weekNotRecorded) {
                                daysUntilWeighIn = 7
                            } else if (weightDay > today) {
                                daysUntilWeighIn = weightDay - today
                            } else if (today > weightDay) {
                                daysUntilWeighIn = 7 - today + weightDay
                            }
                        }
                    }
                    val isActiveGroup = androidx.activity.n_2.o(selectedGroup!!) &&
                            selectedGroup?.hasEndedChallenge() == false
                    view.updateGroupCount(daysUntilWeighIn, isActiveGroup)
                } else {
                    view.showGroupNotStarted(selectedGroup!!, response.dashboardResponse)
                }

                // firstName must be non-null, or this throws before the record card is shown.
                val firstName = userData.firstName!!
                val recordGroup = selectedGroup
                val weekResponse = response.dashboardResponse
                val group = selectedGroup!!
                val currentWeek = group.currentWeek
                if (currentWeek != null) {
                    val weekRecorded = weekResponse.graph.values.isNotEmpty() &&
                            weekResponse.graph.values.last().x.toInt() == currentWeek
                    val weekTarget =
                        if (weekRecorded && currentWeek != group.duration && group.goal != 0) {
                            weekResponse.weightInfo.prevTarget
                        } else if (group.goal != 0) {
                            if (currentWeek > group.duration!!) {
                                weekResponse.weightInfo.final
                            } else {
                                weekResponse.weightInfo.prevTarget
                            }
                        } else {
                            weekResponse.weightInfo.initial
                        }
                }

                view.showRecordCard(
                    firstName,
                    response.dashboardResponse,
                    recordGroup,
                    userData.messagesIndexes
                )
                view.showMessage(userData.firstName)
                // BMI values are read from response.user, separately from the destructured
                // userData.
                view.showBmiInfo(
                    response.user.getUserBmi(),
                    response.user.height,
                    response.user.weight,
                    response.user.getMeasurementSystem()
                )
            }
        }

        private suspend fun checkHealthPermissions(presenter: DashboardPresenter): Pair<Boolean, Set<String>> {
            return try {
                val grantedPermissions = presenter.healthConnectManager.getGrantedPermissions()
                if (grantedPermissions.isEmpty()) {
                    Timber.tag("Health Connect Last 7 days").d("There is no permission is granted yet")
                    Pair(false, LinkedHashSet<String>())
                } else {
                    Timber.tag("Health Connect Last 7 days").d("some or may be all permissions are given")
                    Pair(true, grantedPermissions)
                }
            } catch (e: Exception) {
                Timber.tag("Health Connect Last 7 days")
                    .d("There is an exception occur while checking the permission")
                e.printStackTrace()
                Pair(false, LinkedHashSet<String>())
            }
        }

        /**
         * Caches the remote-config block date in preferences on first use, as
         * hasGroupsPastFreePeriod does, then passes the group's start date and the stored date to
         * DateUtils2.checkDateIsAfter. A null group passes a null start date.
         */
        @JvmStatic
        fun isGroupStartDateValid(
            presenter: DashboardPresenter,
            data: GroupData?
        ): Boolean {
            var remoteSubsDate: String? = presenter.interactor.preference.subscriptionDate
            if (remoteSubsDate == null) {
                remoteSubsDate =
                    RemoteConfig.getInstance().getString("subscription_block_starting_from_Date_Android")
                presenter.interactor.preference.putString("subscription_date", remoteSubsDate)
            }
            val startDate = presenter.interactor.preference.subscriptionDate
            Timber.d(
                "UserData: CheckStartDate: remoteSubsDate: $startDate group?.startDate: ${data?.startDate} ${
                    DateUtils2.checkDateIsAfter(data?.startDate, startDate)
                }"
            )
            return DateUtils2.checkDateIsAfter(data?.startDate, startDate)
        }
    }
}
