// Stand-in for the subscriptions SDK's profile: access levels and subscriptions by key.
package com.selnodex.models

import com.selnodex.utils.ImmutableMap

class SelnodexProfile(
    val profileId: String,
    val customerUserId: String?,
    val accessLevels: ImmutableMap<String, AccessLevel>,
    val subscriptions: ImmutableMap<String, Subscription>,
) {
    class AccessLevel(
        val id: String,
        val isActive: Boolean,
        val vendorProductId: String,
        val activatedAt: String,
    )

    class Subscription(
        val vendorProductId: String,
        val isActive: Boolean,
        val activatedAt: String,
        val vendorTransactionId: String,
        val vendorOriginalTransactionId: String,
    )

    override fun toString(): String =
        "SelnodexProfile(profileId=$profileId, customerUserId=$customerUserId, accessLevels=$accessLevels)"
}
