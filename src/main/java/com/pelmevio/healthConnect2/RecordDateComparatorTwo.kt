/*
 * Orders RecordRequestItem values by date, earliest first; compareValues ranks null below any
 * date.
 */
package com.pelmevio.healthConnect2

import com.pelmevio.remote.model.request.RecordRequestItem

class RecordDateComparatorTwo<T> : java.util.Comparator<RecordRequestItem> {
    override fun compare(o1: RecordRequestItem, o2: RecordRequestItem): Int {
        return compareValues(o1.date, o2.date)

    }
}
