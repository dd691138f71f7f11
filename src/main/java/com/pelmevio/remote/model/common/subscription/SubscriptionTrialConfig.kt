/*
 * Pairs a list of integer group endings with one set of reminder day options.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionTrialConfig(
    val group_ending: List<Int>,
    val options: SubscriptionReminderConfig
)
