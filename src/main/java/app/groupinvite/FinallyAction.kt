package app.groupinvite

import io.reactivex.functions.Action

/**
 * Ends the invitation request's loading state on the view, whether the request succeeded or
 * failed; the id tells the lookup (0) and the join (1) apart.
 */
class FinallyAction(private val presenter: GroupDataRepository, val id: Int) : Action {
    override fun run() {
        presenter.view.onRemoteEvent()
    }
}
