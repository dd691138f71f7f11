/*
 * On a failed groups load, logs the error and sends its text to the main view's showFcmToken and
 * showError.
 */
package app.main

import nq.Logger

class GroupsErrorHandler(private val presenter: MainPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.debug("Error Groups on Main : $error")

        (presenter.view as MainView).showFcmToken("Error Groups on Main : $error")
        (presenter.view as MainView).showError(error.message.orEmpty())
    }
}
