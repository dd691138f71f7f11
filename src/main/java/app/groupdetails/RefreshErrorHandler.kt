/*
 * Sends any refresh failure to the presenter's showError.
 */
package app.groupdetails

class RefreshErrorHandler(private val presenter: GroupDetailsPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
