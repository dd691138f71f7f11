package actions

import app.login.LoginPresenter
import io.reactivex.functions.Action

/**
 * Finally-action of a presenter's request chain; kind picks the presenter and what its view is
 * told once the request ends. Kind 12: the login presenter's view stops loading.
 */
class PresenterAction(val presenter: Any, val kind: Int) : Action {
    override fun run() {
        (presenter as LoginPresenter).view.onPushReceived()
    }
}
