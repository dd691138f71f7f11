/*
 * Wraps a nullable, reassignable list of trial reminder configurations.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionTrialReminderConfig(
    var subscription_modal_reminders_config: List<SubscriptionTrialConfig>?
)
