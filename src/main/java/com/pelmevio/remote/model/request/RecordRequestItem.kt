/*
 * Describes one record entry, the element type of previousData, with type and value strings; date
 * and autoSync default to null.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class RecordRequestItem(
    @JsonKey("type") val type: String,
    @JsonKey("value") val value: String,
    @JsonKey("date") val date: String? = null,
    @JsonKey("autoSync") val autoSync: String? = null
)
