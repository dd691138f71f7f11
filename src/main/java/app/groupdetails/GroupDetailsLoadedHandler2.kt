/*
 * On loaded group details, stores them in the presenter and renders them, then asks the view to
 * show its error state.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupDetails

class GroupDetailsLoadedHandler2(
        private val presenter: GroupDetailsPresenter
) : (GroupDetails) -> Unit {

    override fun invoke(data: GroupDetails) {
        presenter.onGroupDetailsLoaded(data)
        presenter.view.showErrorState()
    }
}
