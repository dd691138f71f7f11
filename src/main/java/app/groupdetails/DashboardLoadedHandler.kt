/*
 * Delivers a loaded dashboard to the presenter first, then to the view together with the
 * presenter's current group.
 */
package app.groupdetails

import com.pelmevio.remote.model.response.DashboardResponse

class DashboardLoadedHandler(private val presenter: GroupDetailsPresenter) :
    (DashboardResponse) -> Unit {
    override fun invoke(response: DashboardResponse) {
        presenter.showDashboard(response)
        // Requires presenter.group to be loaded by now; a null group throws NullPointerException.
        presenter.view.showDashboard(presenter.group!!, response)
    }
}
