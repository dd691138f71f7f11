/*
 * Hands any presenter-level error to the presenter's showError for display.
 */
package app.groupdetails

class PresenterErrorHandler(private val presenter: GroupDetailsPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
