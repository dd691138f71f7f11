/*
 * Orders RecordRequestItem values by date string via compareValues. Any other element type throws
 * ClassCastException.
 */
package app.fitbit

import com.pelmevio.remote.model.request.RecordRequestItem

internal class RecordDateComparator<T> : java.util.Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as RecordRequestItem).date, (b as RecordRequestItem).date)
    }
}
