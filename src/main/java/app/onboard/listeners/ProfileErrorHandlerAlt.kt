/*
 * Function object that forwards any stream error to the presenter's showError.
 */
package app.onboard.listeners

class ProfileErrorHandlerAlt(val presenter: ProfilePresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.showError(error)
    }
}
