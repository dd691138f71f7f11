/*
 * Generic envelope pairing a server error string with a typed data payload.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import json.JsonName

@Keep
data class BaseResponse<Data>(
    @JsonName("error") val error: String,
    @JsonName("data") val data: Data,
)
