/*
 * GroupDetailsHandler uses this as a doOnSubscribe step on the socket stream. When the
 * forced-refresh flag is true, the view gets onRemoteEvent as soon as that stream is subscribed.
 */
package app.chat.handlers

import io.reactivex.disposables.Disposable

class ChatRefreshOnSubscribe(
    private val presenter: ChatPresenter,
    private val refresh: Boolean
) : (Disposable) -> Unit {

    override fun invoke(result: Disposable) {
        if (refresh) {
            presenter.view.onRemoteEvent()
        }
    }
}
