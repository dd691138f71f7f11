/*
 * Pairs a nullable type and a value with an optional list of RecordRequestItem entries under
 * previousData, defaulting to null.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class RecordRequestForSevenDays(
    @JsonKey("type") val type: String?,
    @JsonKey("value") val value: String,
    @JsonKey("previousData") val previousData: List<RecordRequestItem>? = null
)
