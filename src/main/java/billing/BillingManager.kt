/*
 * Wraps the Play Billing client for one context: it connects to Play, reads the user's existing
 * purchases and receives new purchases as the client's PurchasesUpdatedListener. Both the query
 * path (getQueryPurchase, then handleQueryResult) and the update path (onPurchasesUpdated) pass
 * the first product id of a purchase to updateSubscriptionState. That method records the id in
 * activeProductId, which hasActivePurchase and hasActiveSubscription read, and mirrors it into the
 * shared PaywallState flags. getQueryPurchase stores the callback that onPurchasesUpdated later
 * reports to, so updates that arrive before any query reach no callback.
 */
package billing

import android.app.Activity
import android.content.Context
import app.util.PaywallState
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import ek.e_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nq.Logger

class BillingManager(context: Context): PurchasesUpdatedListener {
    /**
     * Starts at 1 and rises only when a retry call throws, so the loop allows three throwing
     * attempts (1, 2, 3) before the count reaches 4 and the loop stops. It is never reset, so the
     * budget is shared by every disconnect over this manager's lifetime.
     */
    private var connectionRetryCount = 1

    /**
     * Replaced by each startConnection call and cleared on disconnect before retries begin.
     */
    private var billingStateListener: BillingClientStateListener? = null
    /**
     * Set by getQueryPurchase; onPurchasesUpdated reports to the callback stored last, or to none
     * if no query has run.
     */
    private var subscriptionCallback: SubscriptionCallback? = null
    /**
     * Written only by updateSubscriptionState, so a query that finds no purchase leaves the
     * previous value in place.
     */
    private var activeProductId: String? = null

    /**
     * Nullable, although init always assigns a built client; every use goes through ?. and treats
     * null as nothing to do.
     */
    internal val billingClient: BillingClient?

    init {
        // Set up the Google Play Billing Library's client

        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Uses the billing-ktx suspending extension and queries one product type per call; returns
     * null only when billingClient is null.
     */
    private suspend fun queryPurchasesAsync(type: String): PurchasesResult? {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(type)

        return billingClient?.queryPurchasesAsync(queryPurchasesParams.build())
    }

    private fun handleQueryResult(
        result: PurchasesResult,
        callback: SubscriptionCallback?
    ) {
        // Only the first purchase in the list and the first product of that purchase are used; a
        // second purchase in the same result is never applied.
        val purchase = result.purchasesList.firstOrNull()
        Logger.log(
            "BillingManager: getQueryPurchase: " +
                    "PurchaseToken: ${purchase?.purchaseToken} " +
                    "PurchaseTime: ${purchase?.purchaseTime} " +
                    "Json: ${purchase?.originalJson} " +
                    "productId: ${purchase?.products?.firstOrNull()}"
        )

        val productId = purchase?.products?.firstOrNull()
        // State is updated before the callback runs, so the callback already sees the new
        // PaywallState values.
        updateSubscriptionState(productId)
        callback?.onPurchaseQueried(purchase)
    }
    
    fun getQueryPurchase(callback: SubscriptionCallback?) {
        // Runs in GlobalScope on the IO dispatcher, outside any lifecycle, so the callbacks are
        // invoked on a background thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Stored before the null check, so the callback is kept even when no query runs.
            subscriptionCallback = callback

            if (billingClient == null) return@launch

            // The two queries run one after the other, subscriptions first.
            val purchaseResultSubscribe = queryPurchasesAsync(BillingClient.ProductType.SUBS)
            val purchaseResultInApp = queryPurchasesAsync(BillingClient.ProductType.INAPP)

            Logger.log("BillingManager: getQueryPurchase: $purchaseResultSubscribe \n purchaseResultInApp:$purchaseResultInApp")


            when {
                // Subscriptions take precedence: when both types have purchases, only the
                // subscription result is applied. The non-empty test also rules out a null result,
                // so the !! below cannot throw.
                !purchaseResultSubscribe?.purchasesList.isNullOrEmpty() -> {
                    handleQueryResult(purchaseResultSubscribe!!, callback)
                }
                !purchaseResultInApp?.purchasesList.isNullOrEmpty() -> {
                    handleQueryResult(purchaseResultInApp!!, callback)
                }
                else -> {
                    Logger.log("BillingManager: getQueryPurchase: error : " + purchaseResultSubscribe?.billingResult?.responseCode)
                    Logger.log("BillingManager: getQueryPurchase: error Inapp: " + purchaseResultInApp?.billingResult?.responseCode)
                    // Sets the same free-state values (counter 1, flag false) that
                    // updateSubscriptionState uses for an unknown id, but leaves activeProductId
                    // unchanged.
                    PaywallState.counter = 1
                    PaywallState.isPaywallLoaded = false
                    Logger.log("BillingManager onPurchasesUpdated Error SubscriptionType.NO_SUBSCRIPTION from playstore")
                    callback?.onError(message = "")
                }

            }
        }
    }

    /**
     * True while the last known purchase is the one-time (three-month) product.
     */
    fun hasActivePurchase(): Boolean = activeProductId == SKU_ID_SUBSCRIPTION_3Month

    /**
     * True while the last known purchase is the monthly or yearly subscription.
     */
    fun hasActiveSubscription(): Boolean =
        activeProductId == SKU_ID_SUBSCRIPTION_1Month || activeProductId == SKU_ID_SUBSCRIPTION_1Year

    /**
     * Maps the product id to a counter value: one month gives 2, one year gives 4 and three months
     * gives 5. Any other id, including null, gives counter 1 with isPaywallLoaded false.
     */
    private fun updateSubscriptionState(productId: String?) {
        activeProductId = productId
        if (productId == SKU_ID_SUBSCRIPTION_1Month) {
            PaywallState.isPaywallLoaded = true
            Logger.log("UserSubscribed: setSubscription " + PaywallState.isPaywallLoaded)
            PaywallState.counter = 2
        } else if (productId == SKU_ID_SUBSCRIPTION_1Year) {
            PaywallState.isPaywallLoaded = true
            Logger.log("UserSubscribed: setSubscription " + PaywallState.isPaywallLoaded)
            PaywallState.counter = 4
        } else if (productId == SKU_ID_SUBSCRIPTION_3Month) {
            PaywallState.isPaywallLoaded = true
            PaywallState.counter = 5
        } else {
            PaywallState.isPaywallLoaded = false
            PaywallState.counter = 1
        }
    }

    // Establish a connection to Google Play
    fun startConnection(activity: Activity?, callback: ConnectionCallback?) {
        Logger.log("BillingManager: startConnection from: $activity")

        // A new listener is built on every call and replaces the previous one.
        billingStateListener = object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Logger.log("BillingManager: onBillingServiceDisconnected:" + activity)

                // The error is reported on every disconnect, before the activity check decides
                // whether to retry.
                callback?.error(message = "")
                // No retry is attempted when there is no activity or the activity is destroyed.
                if (activity == null || activity.isDestroyed) return

                billingStateListener = null
                val connected = Ref.BooleanRef()

                // Retry until a retry listener reports a connection or the retry budget is spent
                while (connectionRetryCount <= MAX_CONNECTION_RETRY && !connected.element) {
                    try {
                        // Each retry gets the shared BooleanRef, the callback and this manager;
                        // the loop reads connected.element again after every call.
                        billingClient?.startConnection(ConnectionRetry(connected, callback, this@BillingManager))
                    } catch (e: Exception) {
                        e.message?.let { Logger.logError("BillingManager: $it") }
                        // Only a thrown exception counts against the retry budget.
                        connectionRetryCount++
                        callback?.error(message = e.message.toString())
                    }
                }
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val sSubscriptionFromSelnodex = PaywallState.counter
                Logger.log("UserSubscribed: onBillingSetupFinished sSubscriptionFromSelnodex: " + PaywallState.isFirstRun)

                // When there is no activity, or it is destroyed, the setup result is dropped and
                // no callback is called.
                if (activity == null || activity.isDestroyed) {
                    Logger.logError("BillingManager: onBillingServiceDisconnected: no activity exists $activity")
                    return
                }

                // When both checks hold, the method returns before the response code is examined,
                // so the callback hears nothing.
                if (e_2.e().d("show_subscription_paywalls_withSelnodex") && PaywallState.isFirstRun) {
                    return
                }

                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Logger.log("BillingManager: onBillingSetupFinished")
                        // Passes isReady rather than true, so success is false if the client
                        // reports that it is not ready.
                        callback?.onConnected(success = billingClient?.isReady ?: false)
                    }
                    else -> {
                        Logger.log("BillingManager: onBillingSetupFinished onError ResponseCode: " + billingResult.responseCode)
                        // Any response code other than OK goes to error with the client's debug
                        // message.
                        callback?.error(message = billingResult.debugMessage)
                    }
                }
            }
        }

        // The !! depends on the assignment just above.
        billingClient?.startConnection(billingStateListener!!)
    }

    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener { }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // For any non-OK result, including a cancelled purchase, the purchase list is ignored and
        // the stored callback gets onError.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Purchases are handled in list order; each call to updateSubscriptionState overwrites
            // the last, so the last purchased item in the list decides the state.
            for (purchase in purchases.orEmpty()) {
                val productId = purchase.products.firstOrNull()
                Logger.log("BillingManager: PurchaseToken: ${purchase.purchaseToken}PurchaseTime: ${purchase.purchaseTime}Json: ${purchase.originalJson}productId: ${productId}")
                when (purchase.purchaseState) {

                    Purchase.PurchaseState.PURCHASED -> {
                        if (productId != null) {

                            //Update Subscription Status
                            updateSubscriptionState(productId)

                            // The three-month product is consumed, so it can be bought again;
                            // every other product is acknowledged instead.
                            if (productId == SKU_ID_SUBSCRIPTION_3Month) {
                                Logger.log("BillingManager: handleINAppPurchase : " + purchase.purchaseState)
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    val consumeParams =
                                        ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                    // The consume is launched without being awaited, so
                                    // onPurchaseUpdated can fire before it completes.
                                    GlobalScope.launch(Dispatchers.IO) {
                                        val consumeResult = billingClient?.consumePurchase(consumeParams)
                                    }
                                }
                            } else {
                                Logger.log("BillingManager: handlePurchase : " + purchase.purchaseState)
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    Logger.log("BillingManager: handlePurchase : isAcknowledged: " + purchase.isAcknowledged)
                                    // Purchases that are already acknowledged are skipped.
                                    if (!purchase.isAcknowledged) {
                                        val acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(purchase.purchaseToken)
                                        GlobalScope.launch(Dispatchers.IO) {
                                            billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), acknowledgePurchaseResponseListener)
                                        }
                                    }
                                }
                            }

                            subscriptionCallback?.onPurchaseUpdated(purchase)
                            Logger.log("BillingManager:Subscribed successfully")
                        } else {
                            // A purchased item with no product id resets PaywallState but leaves
                            // activeProductId as it was.
                            PaywallState.counter = 1
                            PaywallState.isPaywallLoaded = false
                        }

                    }
                    else -> {
                        // Pending and other non-purchased states reset PaywallState, so a pending
                        // purchase counts as not subscribed until another update arrives.
                        PaywallState.counter = 1
                        PaywallState.isPaywallLoaded = false
                    }
                }
            }
        } else {
            Logger.log("BillingManager: onPurchasesUpdated Error " + billingResult.responseCode.toString() + " " + billingResult.debugMessage)
            subscriptionCallback?.onError(billingResult.debugMessage)
        }
    }


    /**
     * onConnected follows an OK setup; error follows a disconnect, a failed retry or a non-OK
     * setup.
     */
    interface ConnectionCallback {
        fun onConnected(success: Boolean)
        fun error(message: String)
    }

    interface SkuDetailsCallback {
        fun onProductsLoaded(skuDetailsList: MutableList<ProductDetails>)
        fun onQueryFailed(responseCode: Int)
        fun onProductsUpdated(proDetails: List<ProductDetails>)
    }

    /**
     * onPurchaseQueried comes from getQueryPurchase and onPurchaseUpdated from onPurchasesUpdated;
     * both paths can call onError.
     */
    interface SubscriptionCallback {
        fun onError(message: String)
        fun onPurchaseUpdated(purchase: Purchase)
        fun onPurchaseQueried(purchase: Purchase?)
    }

    companion object {
        /**
         * These ids are compared against a purchase's first product in updateSubscriptionState and
         * in the hasActive checks.
         */
        private const val SKU_ID_SUBSCRIPTION_1Month = "com.pelmevio.us.subscription1m"
        private const val SKU_ID_SUBSCRIPTION_1Year = "com.pelmevio.us.subscription1y"
        private const val SKU_ID_SUBSCRIPTION_3Month = "com.pelmevio.us.subscription3m"
        /**
         * Upper bound on the retry count checked by the disconnect loop.
         */
        private const val MAX_CONNECTION_RETRY = 3
    }
}
