/*
 * Holds localized billing-period labels, the model screen settings and the monthly, weekly and
 * yearly plans; @Keep stops the class from being stripped or renamed during shrinking.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionPlans(
    val billedAnnually: LanguagesText,
    val billedMonthly: LanguagesText,
    val billedOneTime: LanguagesText,
    val model_screen: ModelScreen,
    val planMonthly: PlanMonthly,
    val planWeekly: PlanWeekly,
    val planYearly: PlanYearly
)
