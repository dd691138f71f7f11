/*
 * Boolean callback that ignores its argument and hides the presenter view's progress.
 */
package app.groupinvite

class HideLoadingHandler(
    private val presenter: GroupDataRepository
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) =
        presenter.view.hideProgress()
}
