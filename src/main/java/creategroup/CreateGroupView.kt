/*
 * Screen contract the presenter drives: it shows the created group's name and opens the group.
 */
package creategroup

import app.callbacks2.BaseView

interface CreateGroupView : BaseView {
    fun setGroupName(groupName: String?)
    fun openGroup(groupId: Int)
}
