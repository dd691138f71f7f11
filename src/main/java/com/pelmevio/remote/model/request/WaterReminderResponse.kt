/*
 * Carries the returned reminder flag, which, unlike the request's, cannot be null.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep

@Keep
data class WaterReminderResponse (
    val reminder: Boolean
)
