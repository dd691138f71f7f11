/*
 * Adapts a throwable callback into a call to the presenter's showError.
 */
package app.dashboard

class ErrorHandler(private val presenter: DashboardPresenter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable): Unit {
        presenter.showError(error = throwable)
        return Unit
    }
}
