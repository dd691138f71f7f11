/*
 * Wraps the presenter's showError as a plain function value for load failures.
 */
package accountedit

class ReportLoadError(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.showError(throwable)
    }
}
