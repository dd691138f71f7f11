/*
 * Screen contract for the group list; the presenter calls showGroupList with sorted groups, or
 * showEmpty.
 */
package app.groups

import app.callbacks2.BaseView
import com.pelmevio.remote.model.common.GroupData

interface GroupListView : BaseView {
     fun showGroupList(groups:ArrayList<GroupData>)
     fun showGroup(group:GroupData)
     fun showEmpty()
     fun onRefresh()
     fun hideLoading()
}
