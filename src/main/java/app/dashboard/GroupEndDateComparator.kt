/*
 * Sorts groups by endDate in descending order: swapping the arguments before compareValues puts
 * the greater end date first.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import java.util.Comparator

internal class GroupEndDateComparator<T: GroupData>: Comparator<GroupData> {
    override fun compare(group1: GroupData, group2: GroupData): Int {
        val data1 = group2.endDate
        val data2 = group1.endDate
        return compareValues(data1, data2)
    }
}
