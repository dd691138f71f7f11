/*
 * Holds one dated water entry; its value is a Double, unlike the string counts elsewhere.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitWater(
    @field:b_2("dateTime") val date: String,
    @field:b_2("value") val value: Double
)
