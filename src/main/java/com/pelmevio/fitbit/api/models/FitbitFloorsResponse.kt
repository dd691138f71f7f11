/*
 * Wraps the "activities-floors" list; its entries are StepResponse, so floor counts sit in
 * stepsCount.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitFloorsResponse(
    @field:b_2("activities-floors") val stepsListResponse: List<StepResponse>
)
