/*
 * Acts as a (Boolean) -> Unit callback. When confirmed, it sends the unsubscribe request for the
 * stored token and registers the resulting subscription with the view model.
 */
package app.settings

import com.pelmevio.remote.model.request.PNSubscribeUnsubscribeRequest

import nq.Logger

class PushToggleHandler(
    val screen: MoreSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // Only a confirmed toggle unsubscribes the device from push notifications
        if (confirmed) {
            val presenter = screen.viewModel
            val repository = presenter.notificationsSubscription
            Logger.tag(repository.tag).debug("unsubscribeFromPushNotifications()")
            val token = repository.prefs.getString("fcm_token")
            // A missing token is sent as an empty string instead of stopping the call.
            val request = PNSubscribeUnsubscribeRequest(token ?: "")
            val call = repository.api.unsubscribePushNotifications(request)
            val mapped = hm.w_2.m0(gn.g_2(call, SubscriptionBuilder(presenter)))
            val observed = mapped.observeOn(sm.a_2.a())
            // The success and error handlers both receive the presenter.
            val withResult = observed.doOnSuccess(LogoutHandler(presenter))
            // The wrapped chain is handed to addDisposable so the presenter holds on to it.
            presenter.addDisposable(hm.w_2.F(withResult.doOnError(LogoutErrorHandler(presenter))))
        }
    }
}
