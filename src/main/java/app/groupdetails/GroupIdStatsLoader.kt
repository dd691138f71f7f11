package app.groupdetails

import com.pelmevio.remote.model.common.GroupDetails

class GroupIdStatsLoader(private val presenter: GroupDetailsPresenter) : (Int) -> rm.w_2<GroupDetails> {
    /**
     * Maps a group id to the presenter's combined user-and-group load.
     */
    override fun invoke(groupId: Int) = presenter.interactor.getUserDataWithNotifications(groupId)
}
