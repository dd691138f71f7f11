package actions

import app.login.LoginPresenter
import app.password.reset.ChangePasswordPresenter
import io.reactivex.functions.Action

/**
 * Finally-action of a presenter's request chain; kind picks the presenter and what its view is
 * told once the request ends. Kind 12: the login presenter's view stops loading; kind 15: the
 * change-password presenter's view.
 */
class PresenterAction(val presenter: Any, val kind: Int) : Action {
    override fun run() {
        if (kind == 15) {
            (presenter as ChangePasswordPresenter).view.onPushReceived()
            return
        }
        (presenter as LoginPresenter).view.onPushReceived()
    }
}
