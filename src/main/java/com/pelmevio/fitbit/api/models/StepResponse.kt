/*
 * Holds one dated entry whose count is a String; the steps, calories and floors wrappers all reuse
 * it.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class StepResponse(
    @field:b_2("dateTime") val date: String,
    @field:b_2("value") val stepsCount: String
)
