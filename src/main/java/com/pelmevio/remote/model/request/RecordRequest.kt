/*
 * Holds a record's type and value as strings, with optional recordId and autoSync fields that
 * default to null.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class RecordRequest(
    @JsonKey("type") val type:String,
    @JsonKey("value") val value:String,
    @JsonKey("recordId") val recordId: String? = null,
    @JsonKey("autoSync") val autoSync:String? = null
)
