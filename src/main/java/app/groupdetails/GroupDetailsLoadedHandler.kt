/*
 * Forwards loaded group details unchanged to the presenter's onGroupDetailsLoaded.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupDetails

class GroupDetailsLoadedHandler(private val presenter: GroupDetailsPresenter) : (GroupDetails) -> Unit {
    override fun invoke(details: GroupDetails) {
        presenter.onGroupDetailsLoaded(details)
    }
}
