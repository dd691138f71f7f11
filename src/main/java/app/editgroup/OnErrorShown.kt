package app.editgroup

/**
 * Forwards any stream error to the presenter's showError.
 */
class OnErrorShown(private val presenter: GroupEditPresenter) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) { presenter.showError(error) }
}
