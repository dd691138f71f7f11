/*
 * Uses the same ascending date-string ordering as RecordDateComparator. buildRecords applies it
 * for its first sort.
 */
package app.fitbit

import com.pelmevio.remote.model.request.RecordRequestItem

internal class RecordDateSortComparator<T> : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as RecordRequestItem).date, (b as RecordRequestItem).date)
    }
}
