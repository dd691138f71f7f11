/*
 * Same fields as PlanMonthly and PlanYearly, plus an Int durationInWeeks.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class PlanWeekly(
    val description: LanguagesText,
    val durationInWeeks: Int,
    val plan: LanguagesText,
    val popularPlan: Boolean,
    val productId: String
)
