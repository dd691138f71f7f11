package app.editgroup

/**
 * Forwards any stream error to the presenter's showError.
 */
class OnErrorReport(private val presenter: GroupEditPresenter) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) { presenter.showError(it) }
}
