/*
 * Group invite screen contract: progress toggling, joined or unjoined group display and an empty
 * state.
 */
package app.groupinvite

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.GroupData

interface InviteGroupView : BaseView {
    fun showProgress()
    fun hideProgress()

    fun showJoinedGroup(groupData: GroupData)

    fun showGroupData(groupData: GroupData)

    fun showEmptyState()
}
