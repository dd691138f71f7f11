package accountedit

internal class FetchErrorHandler(private val presenter: ProfilePresenter) {
    /**
     * Forwards to showError and does not touch the loading state.
     */
    operator fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
