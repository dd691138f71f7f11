/*
 * Holds a date-bounded list of daily readings, where entries may be null.
 */
package com.pelmevio.charts

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StepsData(
    val data: List<DailyData?>,
    val endDate: String,
    val startDate: String
) : Serializable
