/*
 * Forwards any stream error to the presenter's showError.
 */
package app.editgroup

class ErrorStep(private val presenter: GroupEditPresenter) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) { presenter.showError(it) }
}
