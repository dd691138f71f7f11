/*
 * Orders GroupData by timeLeft, smallest first. compareValues places null values before all
 * others.
 */
package app.groups

import com.pelmevio.remote.model.common.GroupData
import java.util.Comparator

class TimeLeftComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as GroupData).timeLeft,
        (b as GroupData).timeLeft
    )
}
