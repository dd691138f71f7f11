/*
 * Forwards any Throwable to the presenter's showError, usable as a function value.
 */
package accountedit

class ReportUpdateError(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.showError(error)
    }
}
