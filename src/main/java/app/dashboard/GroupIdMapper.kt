/*
 * Maps a group to its id, returned as an untyped value.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData

internal object GroupIdMapper: Function1<GroupData, Any?> {
    override fun invoke(group: GroupData): Any? = group.id
}
