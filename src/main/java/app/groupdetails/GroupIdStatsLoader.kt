/*
 * Maps a group ID to the repository Single that loads the current user and that group together as
 * GroupDetails.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupDetails

class GroupIdStatsLoader(private val presenter: GroupDetailsPresenter) : (Int) -> io.reactivex.Single<GroupDetails> {
    override fun invoke(groupId: Int) = presenter.interactor.getUserDataWithNotifications(groupId)
}
