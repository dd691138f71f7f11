/*
 * Chooses between the empty-state panel and a sorted group list for ChatListView. The interactor
 * is exposed so the view can make API calls.
 */
package pelmevio.chat

import com.pelmevio.remote.model.common.GroupData
import ui.base.BasePresenter

class ChatListPresenter(
    view: ChatListView,
    val interactor: ChatListInteractor
) : BasePresenter<ChatListView>(view) {

    fun showGroups(groups: List<GroupData>) {
        // An empty list, such as when both PaywallState lists are empty, shows the empty-state
        // panel instead of an empty list.
        if (groups.isEmpty()) {
            view.showEmptyState()
        } else {
            // Newest activity first: last message time, or creation time when there is no message
            view.showGroups(
                groups.asSequence()
                    .sortedByDescending { group ->
                        val lastMessage = group.lastMessage
                        if (lastMessage != null) lastMessage.timestamp else group.createdAt
                    }
                    .toList()
            )
        }
    }
}
