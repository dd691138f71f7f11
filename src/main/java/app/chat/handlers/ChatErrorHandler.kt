/*
 * Shows the view's chat error for any throwable, ignoring the error's details.
 */
package app.chat.handlers

class ChatErrorHandler(
    private val presenter: ChatPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.view.showChatError()
    }
}
