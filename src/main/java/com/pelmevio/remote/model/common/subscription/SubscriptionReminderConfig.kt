/*
 * Holds nullable day counts for reminders and blocking, each defaulting to the number in its name;
 * an explicitly passed null stays null.
 */
package com.pelmevio.remote.model.common.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionReminderConfig(
    val every14Days: Int? = 14,
    val every21Days: Int? = 21,
    val fourteenDaysAfter: Int? = 14,
    val numberOfTotalDaysToBlockFrom: Int? = 14,
    val sevenDaysAfter: Int? = 7,
    val twentyOneDays: Int? = 21
)
