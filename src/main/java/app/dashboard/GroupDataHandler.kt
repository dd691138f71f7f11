/*
 * Opens each emitted group in the presenter's view through openGroup.
 */
package app.dashboard

import com.pelmevio.remote.model.common.GroupData

class GroupDataHandler(private val presenter: DashboardPresenter) : Function1<GroupData, Unit> {
    override fun invoke(group: GroupData) {
        presenter.view.openGroup(group)
    }
}
