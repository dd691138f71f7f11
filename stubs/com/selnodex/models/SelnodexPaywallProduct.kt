// Stand-in for the subscriptions SDK's paywall product: a store product with its price.
package com.selnodex.models

import java.math.BigDecimal

class SelnodexPaywallProduct(
    val vendorProductId: String,
    val paywallPlacementId: String,
    val price: Price,
) {
    class Price(val amount: BigDecimal, val currencyCode: String, val localizedString: String)

    override fun toString(): String =
        "SelnodexPaywallProduct(vendorProductId=$vendorProductId, price=${price.localizedString})"
}
