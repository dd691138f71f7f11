package app.editgroup

class DeleteSuccessHandler(private val presenter: GroupEditPresenter) :
    (Any?) -> Unit {
    /**
     * The group is gone, so the screen goes back to the main screen.
     */
    override fun invoke(it: Any?) { presenter.view.navigateToMain() }
}
