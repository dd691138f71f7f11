/*
 * A serializable record of one subscription purchase: every field is a nullable String, bound by
 * @JsonName to the JSON key of the same name.
 */
package com.pelmevio.subscription

import androidx.annotation.Keep

import json.JsonName

import java.io.Serializable

@Keep
data class SubscriptionRequest(
    @JsonName("key") val key: String?,
    @JsonName("purchaseDate") val purchaseDate: String?,
    @JsonName("oTransactionId") val oTransactionId: String?,
    @JsonName("productId") val productId: String?,
    @JsonName("transactionId") val transactionId: String?,
    @JsonName("state") val state: String?
):Serializable
