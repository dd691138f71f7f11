/*
 * Takes a Disposable, so it fits as an Rx subscribe callback. It calls the view's onRemoteEvent
 * only when refresh is true; with false it does nothing.
 */
package app.chat.handlers

import io.reactivex.disposables.Disposable

class ChatRefreshAction(
    private val presenter: ChatPresenter,
    private val refresh: Boolean
) : (Disposable) -> Unit {

    override fun invoke(result: Disposable) {
        if (refresh) {
            presenter.view.onRemoteEvent()
        }
    }
}
