/*
 * Wraps the "activities-steps" list of StepResponse entries, each a date with a string count.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitStepsResponse(
    @field:b_2("activities-steps") val stepsListResponse: List<StepResponse>
)
