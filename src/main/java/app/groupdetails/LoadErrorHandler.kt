/*
 * Passes any group details loading error to the presenter's showError.
 */
package app.groupdetails

class LoadErrorHandler(private val presenter: GroupDetailsPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
