/*
 * Checks for an existing store subscription from the chat screen. Once the billing connection
 * reports ready, it queries purchases. A found purchase is saved as a flag, sent to the server
 * through the view model, tagged while the screen is in the foreground, and then the chat is
 * closed. An unready connection or a connection error is only logged.
 */
package app.chat.handlers

import app.tags.OneSignalTags
import app.util.DateUtils2
import billing.BillingManager
import com.android.billingclient.api.Purchase
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.subscription.SubscriptionUpdateRequest
import com.google.gson.Gson
import nq.Logger

class SubscriptionCheckListener(
    private val activity: ChatActivity
) : BillingManager.ConnectionCallback {

    override fun onConnected(isReady: Boolean) {
        if (isReady) {
            activity.billingManager.getQueryPurchase(
                SubscriptionPurchaseHandler(activity)
            )
        } else {
            Logger.info("BillingManager: UserSubscribed getQueryPurchase isReady : $isReady")
        }
    }

    override fun error(message: String) {
        Logger.info("BillingManager: UserSubscribed getQueryPurchase isReady : $message")
    }

    class SubscriptionPurchaseHandler(
        private val activity: ChatActivity
    ) : BillingManager.SubscriptionCallback {

        /**
         * Only logs the update; no state changes here.
         */
        override fun onPurchaseUpdated(purchase: Purchase) {
            Logger.info(
                "BillingManager: UserSubscribed MainActivity  purchaseResponse " +
                    "Success ${Gson().toJson(purchase)}"
            )
        }

        override fun onPurchaseQueried(purchase: Purchase?) {
            Logger.info(
                "BillingManager: UserSubscribed queryPurchaseResponse " +
                    "Success ${
                        Gson().toJson(purchase)
                    }"
            )
            // A null purchase does nothing further, so the chat stays open.
            purchase?.run {
                // The flag is true only when the purchase lists at least one product.
                activity.subscriptionState.putBoolean2("google_play_subs", this.products.isNotEmpty())
                Logger.info(
                    "BillingManager: UserSubscribed queryPurchaseResponse " +
                        "googleSubscription: ${activity.subscriptionState.isGooglePlaySubs}"
                )

                // Uses the first product as the product id and puts the order id in two slots;
                // first() throws if the product list is empty.
                val body = SubscriptionUpdateRequest(
                    this.products.first(),
                    this.purchaseTime,
                    this.orderId,
                    null,
                    this.orderId,
                    null,
                    null
                )

                Logger.info(
                    "BillingManager: UserSubscribed MainActivity queryPurchaseResponse " +
                        "Success Request :${Gson().toJson(body)}"
                )
                activity.chatViewModel.updateSubscription(body)
                // The tag is sent only while the activity is in the foreground, whereas the server
                // update above always runs.
                if (activity.isForeground) {
                    OneSignalTags.sendSubscriptionTag(
                        DateUtils2.formatServerDateMillis(
                            this.purchaseTime
                        ),
                        body.productId
                    )
                }
                // Every found purchase closes the chat, whatever the foreground state.
                activity.closeChat()
            }
        }

        override fun onError(message: String) {}
    }
}
