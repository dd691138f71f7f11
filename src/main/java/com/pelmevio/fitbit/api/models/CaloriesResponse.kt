/*
 * Holds one dated calorie entry, keeping both the date and the calorie value as strings.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class CaloriesResponse(
    @field:b_2("dateTime") val date: String,
    @field:b_2("value") val calories: String
)
