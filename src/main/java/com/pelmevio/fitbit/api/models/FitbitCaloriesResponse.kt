/*
 * Wraps the "activities-calories" list, whose entries reuse StepResponse, so each calorie value
 * sits in stepsCount.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitCaloriesResponse(
    @field:b_2("activities-calories") val stepsListResponse: List<StepResponse>
)
