/*
 * Wraps the "foods-log-water" list, where each element is a dated FitbitWater amount.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitWaterResponse(
    @field:b_2("foods-log-water") val list: List<FitbitWater>
)
