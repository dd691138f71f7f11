package app.dashboard

import com.pelmevio.remote.model.common.GroupData

/**
 * Maps a group to its id, which may be null.
 */
object GroupIdSelector : Function1<GroupData, String?> {
    override fun invoke(groupData: GroupData): String? = groupData.id
}
