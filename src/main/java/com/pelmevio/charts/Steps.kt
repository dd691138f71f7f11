/*
 * Groups the current-week, daily and previous-week step series and derives figures from them. One
 * method looks up a day's value by date, and two properties total each week's values. Each result
 * is recomputed on every access.
 */
package com.pelmevio.charts

import androidx.annotation.Keep
import java.io.Serializable
import nq.Logger

@Keep
data class Steps(
    val currentWeekData: StepsData,
    val dailyData: StepsData,
    val previousWeekData: StepsData,
    val isPreviousWeekExists: Boolean
) : Serializable {

    /**
     * Returns the value of the first non-null entry whose date matches. A null date or no match
     * returns 0.
     */
    fun getDaySteps(dateValue: String?): Int {
        if (dateValue != null) {
            dailyData.data.forEach {
                if (it != null && it.date == dateValue) {
                    Logger.info("CheckData: ${it.value} dateValue:$dateValue")
                    return it.value
                }
            }
        }
        return 0
    }

    val currentWeekTotal: Int get() {
        var total = 0
        // Null entries count as zero, so the values [100, null, 250] give 350.
        currentWeekData.data.forEach {
            total += it?.value ?: 0
        }
        return total
    }

    val previousWeekTotal: Int get() {
        var total = 0
        previousWeekData.data.forEach {
            total += it?.value ?: 0
        }
        return total
    }
}
