/*
 * Pairs a list of FitbitActivity step entries with one FitbitActivitySummary of totals.
 */
package com.pelmevio.fitbit.api.models

import androidx.annotation.Keep
import ik.b_2

@Keep
data class FitbitActivitiesResponse(
    @field:b_2("activities") val activities: List<FitbitActivity>,
    @field:b_2("summary") val summary: FitbitActivitySummary
)
