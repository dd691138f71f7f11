/*
 * Passes each throwable on to the presenter's showError, unlike ChatErrorHandler, which drops it.
 */
package app.chat.handlers

class ChatErrorReporter(
    private val presenter: ChatPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.showError(error)
    }
}
