// Stand-in for the subscriptions SDK's paywall: a placement with its locale and product ids.
package com.selnodex.models

class SelnodexPaywall(
    val placementId: String,
    val locale: String,
    val vendorProductIds: List<String>,
) {
    override fun toString(): String =
        "SelnodexPaywall(placementId=$placementId, locale=$locale, vendorProductIds=$vendorProductIds)"
}
