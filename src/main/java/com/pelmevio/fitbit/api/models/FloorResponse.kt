/*
 * Holds one dated floor entry with the count kept as a String, so callers must parse it before
 * arithmetic.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FloorResponse(
    @field:b_2("dateTime") val date: String,
    @field:b_2("value") val floorsCount: String
)
