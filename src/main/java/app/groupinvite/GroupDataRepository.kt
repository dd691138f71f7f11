/*
 * Presents a pending group invitation. fetchGroupData loads the invited group together with the
 * current user. acceptInvitation joins the group, then runs Selnodex identification, a group
 * profile update and an optional paywall request. Both methods read the invite link stored in
 * preferences under pending_group_invitation_link, and both report progress, results and errors to
 * the view. The user and group ids saved by fetchGroupData are the shared state that
 * acceptInvitation needs, so a fetch must succeed first or the Selnodex steps are skipped.
 */
package app.groupinvite

import ae.AnalyticsLogger
import com.selnodex.Selnodex
import com.pelmevio.PelmeVioApp
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.CombinedGroupDataResponse
import com.google.firebase.analytics.FirebaseAnalytics
import app.selnodex.SelnodexUpdater
import app.callbacks3.MultiCallbackListener
import app.bridge.MultiTypeHandler
import app.events2.SwitchingCallbackAdapter
import com.onesignal.m0_2
import config.RemoteConfig
import nq.Logger
import rx.subscribeOnIo
import rx.subscribeSilently
import ui.base.BasePresenter
import java.util.Locale

class GroupDataRepository(
    view: InviteGroupView,
    val interactor: GroupInviteInteractor
) : BasePresenter<InviteGroupView>(view) {

    /**
     * Set by the last successful fetchGroupData and null until then; while it is null,
     * acceptInvitation skips the Selnodex identify call.
     */
    var userId: Int? = null
    /**
     * Also set by fetchGroupData; while it is null, acceptInvitation skips the profile update and
     * only hides progress.
     */
    var groupId: Int? = null

    fun fetchGroupData() {
        view.showProgress()
        val groupSource = io.reactivex.Single.just(Unit).subscribeOnIo().flatMap { _: Unit ->
            interactor.preferenceData.let {
                Logger.debug("preference>>>" + it.getString("pending_group_invitation_link"))
                // A missing link throws NullPointerException here, and the error handler below
                // turns that into the empty state rather than an error.
                it.getString("pending_group_invitation_link")!!
            }.let {
                // The group lookup and the user stream are zipped by MultiTypeHandler(20) into the
                // CombinedGroupDataResponse handled below.
                io.reactivex.Single.zip(
                    interactor.authorizedService.getGroupByInvite(it).map(
                        ExtractGroupData
                    ),
                    interactor.usersRepository.observeUsers(),
                    MultiTypeHandler(20)
                )
            }
        }
        val onMain = groupSource.observeOn(sm.a_2.a())
        val withSuccess = gn.f(onMain) { it: CombinedGroupDataResponse ->
            Logger.debug("success yes>>>" + it)
            userId = it.user.id
            groupId = it.groupData.id
            Logger.debug(
                "success>>" + containsUser(
                    it.user.id, it.groupData.members
                )
            )
            // A user who is already a member gets the joined view; otherwise the group details are
            // shown so the user can join.
            if (containsUser(it.user.id, it.groupData.members)) {
                Logger.debug("gorup_not_calls>>" + it.groupData.id)
                view.showJoinedGroup(it.groupData)
            } else {
                Logger.debug("gorup_data_calls>>" + it.groupData.id)
                view.showGroupData(it.groupData)
            }
        }
        val withFinally = withSuccess.doFinally(FinallyAction(this, 0))
        addDisposable(
            withFinally.doOnError { it: Throwable ->
                if (it is NullPointerException) {
                    view.showEmptyState()
                } else {
                    showError(it)
                }

            }.subscribeSilently()
        )
    }

    fun acceptInvitation(groupData: GroupData?) {
        view.showProgress()
        val joinSource = io.reactivex.Single.just(Unit).subscribeOnIo().flatMap { _: Unit ->
            interactor.preferenceData.getString(
                "pending_group_invitation_link"
            )!!.let {
                interactor.authorizedService.joinGroupByInvite(
                    it
                )
            }.let {
                // The pending invitation is cleared only after the join call succeeds, so a failed
                // join leaves it stored.
                it.doOnSuccess { _: BaseResponse<*> ->
                    interactor.preferenceData.putBoolean2("pending_group_invitation", false)
                    interactor.preferenceData.putString2("pending_group_invitation_link", "")
                }
            }
        }
        val onMain = joinSource.observeOn(sm.a_2.a())
        val withSuccess = onMain.doOnSuccess { _: BaseResponse<*> ->
            FirebaseAnalytics.getInstance(PelmeVioApp.instance).let {
                AnalyticsLogger.o(it, "user_joined_friends")
            }
            val viewState = view
            // Progress stays visible through the Selnodex steps. Every branch below hides it, except
            // the one that requests a paywall with MultiCallbackListener.
            viewState.showProgress()

            Logger.info("sendGroupParamsToSelnodex Selnodex Paywall: $userId groupId:$groupId sent........")
            userId?.let {
                Selnodex.identify(it.toString(), SwitchingCallbackAdapter(14))
            }
            // When groupId is null, the whole chain is skipped and the elvis branch hides
            // progress.
            groupId?.let {
                SelnodexUpdater.updateGroupProfileFromStart(it) { success: Boolean ->
                    if (success) {
                        // Because of the == true comparison, a false or null flag hides progress
                        // and requests no paywall.
                        if (RemoteConfig.getInstance().getBoolean("show_subscription_paywalls_withSelnodex") == true) {
                            groupId?.let { groupId ->
                                val config: SubscriptionReminderConfig =
                                    m0_2.t(groupId)


                                val paywallId: String =
                                    m0_2.s(
                                        groupData?.daysSinceStarted ?: -1,
                                        config
                                    )
                                // Hebrew may be reported under the legacy "iw" code
                                val deviceLanguage = Locale.getDefault().language
                                Selnodex.getPaywall(
                                    paywallId,
                                    if (deviceLanguage.startsWith("he") || deviceLanguage.startsWith("iw")) "he" else deviceLanguage,
                                    MultiCallbackListener(this, 11)
                                )
                            }
                        } else {
                            view.hideProgress()
                        }
                    } else {
                        view.hideProgress()
                    }

                }

            } ?: viewState.hideProgress()
        }
        val withFinally = withSuccess.doFinally(FinallyAction(this, 1))
        addDisposable(
            withFinally.doOnError { it: Throwable ->
                showError(it)
            }.subscribeSilently()
        )

    }

    companion object {

        /**
         * False for null or empty members; otherwise true if any member id equals userId, so 5
         * with member ids [3, 5] gives true.
         */
        fun containsUser(userId: Int, members: List<UserData>?): Boolean {
            if (members.isNullOrEmpty()) return false
            return members.any { it.id == userId }
        }

    }
}
