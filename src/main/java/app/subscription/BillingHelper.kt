package app.subscription

import app.util.PaywallState
import billing.BillingManager
import com.pelmevio.subscription.SubscriptionRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import nq.Logger
import ui.base.BasePresenter

/**
 * Presenter of the paywalls: reports a store purchase to the backend and refreshes the state the
 * app keeps about it.
 */
class BillingHelper(
    view: SubscriptionView,
    @JvmField val interactor: SubscriptionRepositoryHolder,
    @JvmField val billingManager: BillingManager
) : BasePresenter<SubscriptionView>(view) {

    /**
     * POST /v2/subscription/subscribe; on success the subscriptions SDK profile is read again
     * (ProfileUpdater) and the view is told.
     */
    fun subscribe(request: SubscriptionRequest) {
        addDisposable(
            interactor.authorizedService.subscribe(request)
                .subscribeOn(Schedulers.io())
                .map(UserDataResponseMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ProfileUpdater(this))
                .subscribe({ view.onSubscribed(it) }, { showError(it) })
        )
    }

    /**
     * Reloads the group from the backend and puts it in place of its cached copy in
     * PaywallState.groups; a null id does nothing.
     */
    fun refreshGroup(groupId: Int?) {
        if (groupId == null) return
        addDisposable(
            interactor.authorizedService.getGroup(groupId)
                .subscribeOn(Schedulers.io())
                .map { it.data }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { group -> PaywallState.groups = PaywallState.groups.map { if (it.id == group.id) group else it } },
                    { Logger.error(" Subscription: refreshGroup Error: ${it.message}") }
                )
        )
    }
}
