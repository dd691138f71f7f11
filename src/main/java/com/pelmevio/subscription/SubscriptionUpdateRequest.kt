/*
 * A serializable record of a subscription update: each field is bound by @JsonName to a JSON key,
 * with the original purchase date held as a Long and the three period statuses as nullable Ints.
 */
package com.pelmevio.subscription

import androidx.annotation.Keep

import json.JsonName

import java.io.Serializable

@Keep
data class SubscriptionUpdateRequest(
    @JsonName("productId") val productId: String?,
    @JsonName("original_purchase_date_ms") val original_purchase_date_ms: Long?,
    @JsonName("latestTransactionId") val latestTransactionId: String?,
    @JsonName("annualyStatus") val annualyStatus: Int?,
    @JsonName("originalTransactionId") val originalTransactionId: String?,
    @JsonName("monthlyStatus") val monthlyStatus: Int?,
    @JsonName("quarterlyStatus") val quarterlyStatus: Int?
):Serializable
