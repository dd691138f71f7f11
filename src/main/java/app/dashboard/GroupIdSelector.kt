/*
 * Maps a group to its id, which may be null.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData

object GroupIdSelector : Function1<GroupData, Int?> {
    override fun invoke(groupData: GroupData): Int? = groupData.id
}
