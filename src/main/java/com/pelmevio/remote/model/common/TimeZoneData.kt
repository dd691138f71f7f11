/*
 * Wraps one nullable timezone string, with no key annotation on it.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

@Keep
data class TimeZoneData(
    val timezone: String?
)
