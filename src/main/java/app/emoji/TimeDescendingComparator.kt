/*
 * Orders dates newest first by swapping the operands of the millisecond comparison.
 */
package app.emoji

import java.util.Comparator
import java.util.Date

class TimeDescendingComparator : Comparator<Date> {
    override fun compare(first: Date, second: Date): Int {
        return second.time.compareTo(first.time)
    }
}
