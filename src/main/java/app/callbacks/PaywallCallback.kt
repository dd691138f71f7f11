/*
 * Serves two callbacks over one owner. invoke reports a level change for index along with the
 * owner's muted flag. onResult continues the group-creation paywall flow of a
 * CreateGroupPresenter. Each method casts owner to its own type, so an instance fits only one of
 * them.
 */
package app.callbacks

import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import com.google.gson.Gson

import creategroup.CreateGroupPresenter
import creategroup.ProceedAfterPaywallHandler
import app.groupdetails.CallbackAdapter
import nq.Logger as AppLog
import player.PlayerApi
import playerutil.ListenerRegistry
import app.util.PaywallState as PaywallCache

/**
 * Forwards a level change for [index], or continues the paywall flow of a [CreateGroupPresenter].
 */
class PaywallCallback(
    val owner: Any,
    val index: Int,
) : ListenerRegistry.Notification<Any?>, ResultCallback<SelnodexResult<SelnodexPaywall>> {
    override fun invoke(p: Any?) {
        (owner as ShopBinding).muted.let { (p as PlayerApi.Observer).onLevelChanged(index, it) }
    }

    /**
     * On success, loads products with a handler that resumes creation for index and stores the
     * paywall as the JSON fallback and in PaywallCache. On error, logs it and reports the failure
     * to the presenter with the same index.
     */
    override fun onResult(result: SelnodexResult<SelnodexPaywall>) {
        val presenter = owner as CreateGroupPresenter
        when (result) {
            is SelnodexResult.Success -> {
                val paywall = result.value
                val callback = ProceedAfterPaywallHandler(presenter, index)
                Selnodex.getPaywallProducts(paywall, CallbackAdapter(0, callback))
                val builder = Gson()
                val config = builder.toJson(paywall)
                Selnodex.setFallbackPaywalls(config)
                PaywallCache.paywall = paywall
                AppLog.info("Selnodex Paywall: success: $paywall")
            }
            is SelnodexResult.Error -> {
                AppLog.error("Selnodex Paywall: Error ${result.error.message}")
                presenter.onPaywallFailed(index)
            }
        }
    }
}
