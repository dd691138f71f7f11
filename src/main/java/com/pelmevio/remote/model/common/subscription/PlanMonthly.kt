/*
 * One monthly plan: two localized texts, a popular flag and a productId String.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class PlanMonthly(
    val description: LanguagesText,
    val plan: LanguagesText,
    val popularPlan: Boolean,
    val productId: String
)
