// Stand-in for Google Play Billing's BillingClient: connects at once, lists the catalogue's products,
// and grants no purchase unless a test calls setPaidForTest.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        /**
         * Builds without a listener or enablePendingPurchases, which Play Billing's build()
         * rejects.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())

    var isReady: Boolean = false
        private set

    /**
     * Connects at once and always reports OK on the main thread; Play Billing binds the store
     * service and can fail or disconnect.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Answers before returning, on the caller's thread; Play Billing answers later.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { product ->
            prices[product.productId]?.let { ProductDetails.of(product.productId, product.productType, it) }
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), found.toMutableList())
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = synchronized(purchases) { purchases.filter { it.productType == params.productType } }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), owned.toMutableList())
    }

    /**
     * No purchase screen: the activity and offer token are ignored, and only setPaidForTest's
     * product succeeds; others end as USER_CANCELED.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product given")
        val granted = paidProductId == details.productId
        main.post {
            if (granted) {
                val purchase = Purchase(
                    listOf(details.productId), details.productType, UUID.randomUUID().toString(),
                    "GPA." + UUID.randomUUID(), System.currentTimeMillis(),
                )
                synchronized(purchases) { purchases.add(purchase) }
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(purchase))
            } else {
                listener?.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not granted"), null,
                )
            }
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = synchronized(purchases) {
            val purchase = purchases.firstOrNull { it.purchaseToken == params.purchaseToken }
            purchase?.isAcknowledged = true
            if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        }
        listener.onAcknowledgePurchaseResponse(BillingResult(code, ""))
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(purchases) { purchases.removeAll { it.purchaseToken == params.purchaseToken } }
        val code = if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(BillingResult(code, ""), params.purchaseToken)
    }

    companion object {
        /** The store's catalogue: product id to price in micros (USD). */
        private val prices = mapOf(
            "com.pelmevio.us.subscription1m" to 4_990_000L,
            "com.pelmevio.us.subscription3m" to 11_990_000L,
            "com.pelmevio.us.subscription1y" to 39_990_000L,
        )

        /**
         * Memory only, shared by every client, lost with the process.
         */
        private val purchases = ArrayList<Purchase>()
        private var paidProductId: String? = null

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** Test-only: a billing flow for this product is granted; null grants none and forgets owned purchases. */
        @JvmStatic
        fun setPaidForTest(productId: String?) {
            paidProductId = productId
            if (productId == null) synchronized(purchases) { purchases.clear() }
        }
    }
}
