package app.groupdetails

import com.pelmevio.remote.model.common.GroupData

/**
 * Keeps the freshly fetched group and redraws the started challenge's section with its members.
 */
class GroupRefreshSuccessHandler(private val presenter: GroupDetailsPresenter) : (GroupData) -> Unit {
    override fun invoke(group: GroupData) {
        presenter.group = group
        if (group.hasToKeepFit()) presenter.view.showGroupSettings(group) else presenter.view.showGroupMembers(group)
    }
}
