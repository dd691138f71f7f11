/*
 * Lists the callbacks the group edit presenter uses to drive its screen.
 */
package app.editgroup

import app.callbacks2.BaseView

interface GroupEditView : BaseView {
    fun showLoading()
    fun showUpdateSuccess()
    fun hideProgress()
    fun startEvent()
    fun endEvent()
    fun navigateToMain()
    fun closeGroup()
    fun memberRemoved(memberId: Int)
}
