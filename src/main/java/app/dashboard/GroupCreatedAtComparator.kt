/*
 * Sorts groups by createdAt in descending order: the arguments are swapped before compareValues,
 * so the greater creation value comes first.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import java.util.Comparator

internal class GroupCreatedAtComparator<T: GroupData>: Comparator<GroupData> {
    override fun compare(group1: GroupData, group2: GroupData): Int {
        val data1 = group2.createdAt
        val data2 = group1.createdAt
        return compareValues(data1, data2)
    }
}
