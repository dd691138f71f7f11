/*
 * Wraps one nullable reminder flag for a request body.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep
import ik.b_2

@Keep
data class WaterReminderRequest (
    @b_2("waterReminder")
    var waterReminder: Boolean? = null
)
