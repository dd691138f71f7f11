/*
 * Sorts groups by timeLeft ascending, so the group with the least time left comes first.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData
import java.util.Comparator

internal class GroupTimeLeftComparator<T: GroupData> : Comparator<GroupData> {
    override fun compare(group1: GroupData, group2: GroupData) =
        compareValues(group1.timeLeft, group2.timeLeft)
}
