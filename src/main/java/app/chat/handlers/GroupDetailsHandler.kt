/*
 * Applies freshly loaded chat data. It stores the user and group on the presenter, updates the
 * view, and opens a socket session on the group's chat domain. Once the group's challenge has
 * started, it also requests the group dashboard. Both the socket stream and the dashboard request
 * are handed to presenter.addDisposable.
 */
package app.chat.handlers

import com.pelmevio.remote.model.common.GroupDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import rx.subscribeOnIo
import rx.subscribeSilently
import websocket.WebSocketConnect
import websocket.WebSocketSubjectListener
import websocket.WebSocketSession

class GroupDetailsHandler(
    private val presenter: ChatPresenter,
    private val forceRefresh: Boolean
) : (GroupDetails) -> Unit {

    override fun invoke(chatData: GroupDetails) {
        val me = chatData.me
        val groupData = chatData.groupDetails

        // These must be set first, because DashboardResponseHandler and the dashboard request
        // below read presenter.group and presenter.user.
        presenter.user = me
        presenter.group = groupData
        // History from an earlier load is cleared before the new socket can deliver messages.
        presenter.chatHistoryMessages.clear()
        presenter.dismissGroupNotifications()

        val view = presenter.view
        view.showChatTitle(groupData)
        if (forceRefresh) {
            view.showGroupForUser(groupData, me.id)
        }

        val interactor = presenter.interactor
        // The group must carry a chat domain; a null chat throws here, before any socket is
        // created.
        val domain = groupData.chat!!
        val factory = interactor.socketFactory
        val chatSocket = WebSocketSession(domain, factory)
        // Stored on the interactor so other code can reach the session; each new load replaces the
        // earlier reference.
        interactor.chatSocket = chatSocket

        // Socket messages are pushed into the subject and observed on the main thread
        presenter.addDisposable(
            PublishSubject.create<String>()
                .let { socketMessages ->
                    val socketListener =
                        WebSocketSubjectListener(socketMessages)
                    // Subscribing connects the socket, on the io thread as the subject gets its
                    // subscriber, so the history sent on connect is not lost. Completion, error
                    // or disposal disconnects it.
                    socketMessages
                        .doOnSubscribe(WebSocketConnect(chatSocket, socketListener))
                        .subscribeOn(Schedulers.io())
                        .doFinally { chatSocket.disconnect() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ChatRefreshOnSubscribe(presenter, forceRefresh))
                        .doOnNext(ChatMessageHandler(presenter, groupData, forceRefresh))
                        .doOnError(SubscriptionErrorHandlerLambda(presenter))
                        .subscribe({}, {})
                }
        )
        // Runs after the socket stream has been subscribed, so the group shows while messages
        // start arriving.
        view.showGroup(chatData.groupDetails)
        if (chatData.groupDetails.hasStartedChallenge()) {
            // Only groups with a started challenge load the dashboard, using the id of the group
            // set above. Errors reach the presenter's showError.
            presenter.addDisposable(
                interactor.authorizedService.getGroupDashboard(presenter.group.id!!.toString())
                    .subscribeOnIo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(
                        DashboardResponseMapper
                    )
                    .doOnSuccess(DashboardResponseHandler(presenter))
                    .doOnError(ChatErrorReporter(presenter))
                    .subscribeSilently()
            )
        }
    }
}
