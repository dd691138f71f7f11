// Stand-in for Google Play Billing's Purchase: an owned product with its token and state.
package com.android.billingclient.api

class Purchase internal constructor(
    val products: List<String>,
    internal val productType: String,
    val purchaseToken: String,
    val orderId: String?,
    val purchaseTime: Long,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    /**
     * Always PURCHASED here; Play can also report PENDING.
     */
    val purchaseState: Int = PurchaseState.PURCHASED

    var isAcknowledged: Boolean = false
        internal set

    val originalJson: String
        get() = "{\"orderId\":\"$orderId\",\"productIds\":${products.joinToString(",", "[", "]") { "\"$it\"" }}," +
            "\"purchaseTime\":$purchaseTime,\"purchaseState\":0,\"purchaseToken\":\"$purchaseToken\"," +
            "\"acknowledged\":$isAcknowledged}"

    override fun toString(): String = "Purchase. Json: $originalJson"
}
