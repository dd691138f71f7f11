/*
 * Same shape as PlanMonthly, kept as a separate type for yearly plans.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class PlanYearly(
    val description: LanguagesText,
    val plan: LanguagesText,
    val popularPlan: Boolean,
    val productId: String
)
