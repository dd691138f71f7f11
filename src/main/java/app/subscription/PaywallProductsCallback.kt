/*
 * Ignores the boolean result. It appends the products cached in PaywallState.paywallProducts to
 * the activity's productsList, then binds the paywall with the activity's custom payload, that
 * list and the optional reminder config.
 */
package app.subscription

import com.selnodex.models.SelnodexPaywall
import com.pelmevio.remote.model.common.subscription.SubscriptionReminderConfig
import com.pelmevio.subscription.SubscriptionPlansActivity
import nq.Logger
import app.util.PaywallState

class PaywallProductsCallback(
    private val activity: SubscriptionPlansActivity,
    private val paywall: SelnodexPaywall,
    private val reminderConfig: SubscriptionReminderConfig?,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        Logger.debug("Selnodex Paywall: getSelnodexProducts: " + PaywallState.paywallProducts)

        // productsList is not cleared first, so each call adds the current snapshot again.
        activity.productsList.addAll(PaywallState.paywallProducts.toList())
        activity.bindPaywall(
            paywall,
            activity.customPayload,
            activity.productsList,
            reminderConfig = reminderConfig
        )
    }
}
