/*
 * Holds one dated, typed integer reading, used inside StepsData lists.
 */
package com.pelmevio.charts

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DailyData(
    val createdAt: String,
    val date: String,
    val type: String,
    val value: Int
) : Serializable
