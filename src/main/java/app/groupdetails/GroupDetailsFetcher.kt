/*
 * Fetches group details for the presenter's interactor, using the group given to the constructor
 * rather than the function's argument, whose id must not be null.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.GroupDetails
import io.reactivex.Single

class GroupDetailsFetcher(
        private val presenter: GroupDetailsPresenter,
        private val group: GroupData
) : (GroupData) -> Single<GroupDetails> {

    override fun invoke(data: GroupData): Single<GroupDetails> = presenter.interactor.getUserDataWithNotifications(group.id!!)
}
