/*
 * Orders dates oldest first by comparing their millisecond times.
 */
package app.emoji

import java.util.Comparator
import java.util.Date

class TimeAscendingComparator : Comparator<Date> {
    override fun compare(first: Date, second: Date): Int {
        return first.time.compareTo(second.time)
    }
}
