// Stand-in for Google Play Billing's ProductDetails: a product's id, type and offers with prices.
package com.android.billingclient.api

import java.util.Locale

class ProductDetails private constructor(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails(val priceAmountMicros: Long, val formattedPrice: String, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val priceAmountMicros: Long, val formattedPrice: String, val priceCurrencyCode: String)

    override fun toString(): String = "ProductDetails{productId='$productId', productType='$productType'}"

    internal companion object {
        /**
         * Always USD, e.g. 4_990_000 micros gives $4.99; a subscription gets one single-phase
         * offer, where Play supplies the store's currencies and offers.
         */
        fun of(productId: String, productType: String, priceMicros: Long): ProductDetails {
            val formatted = String.format(Locale.US, "$%.2f", priceMicros / 1_000_000.0)
            return if (productType == BillingClient.ProductType.SUBS) {
                val phase = PricingPhase(priceMicros, formatted, "USD")
                ProductDetails(productId, productType, null, listOf(SubscriptionOfferDetails("offer-$productId", PricingPhases(listOf(phase)))))
            } else {
                ProductDetails(productId, productType, OneTimePurchaseOfferDetails(priceMicros, formatted, "USD"), null)
            }
        }
    }
}
