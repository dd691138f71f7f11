/*
 * Passes any dashboard loading error to the presenter's showError.
 */
package app.groupdetails

class DashboardErrorHandler(private val presenter: GroupDetailsPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
