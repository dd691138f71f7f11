package app.groups

import io.reactivex.functions.Action

/**
 * Ends the list's loading state once a group request finishes, whether it succeeded or failed; the
 * id tells the list request (0) and the single-group request (1) apart.
 */
class PresenterHandler(private val presenter: GroupListPresenter, val id: Int) : Action {
    override fun run() {
        presenter.view.onRefresh()
    }
}
