/*
 * Function object that passes any Throwable it receives to the presenter's showError.
 */
package accountedit

internal class FetchErrorHandler(private val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        presenter.showError(e)
    }
}
