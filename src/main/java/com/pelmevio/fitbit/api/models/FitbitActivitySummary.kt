/*
 * Holds floors, caloriesOut, steps and calories as Int totals; unlike the dated entries elsewhere,
 * these are numbers rather than strings.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitActivitySummary(
    @field:b_2("floors") val floors: Int,
    @field:b_2("caloriesOut") val caloriesOut: Int,
    @field:b_2("steps") val steps: Int,
    @field:b_2("calories") val calories: Int
)
