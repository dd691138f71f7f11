/*
 * Declares what the chat handlers can ask the screen to show: title, group, members, messages,
 * loading, empty and error states, single-message updates and deletions, subscription updates and
 * closing. It extends BaseView and PhotoListener, so one implementation also receives those
 * callbacks.
 */
package app.chat.handlers

import app.callbacks2.BaseView
import app.callbacks2.PhotoListener
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.subscription.SubscriptionUpdateRequest
import java.util.ArrayList

interface ChatView : BaseView, PhotoListener {

    fun showChatTitle(groupData: GroupData)

    fun showGroup(groupData: GroupData)

    fun showGroupForUser(groupData: GroupData, id: Int)

    fun showMembers(memberList: ArrayList<ChatMessage>)

    fun showMessages(messagesList: ArrayList<ChatMessage>)

    fun showError()

    fun updateSubscription(type: String?, request: SubscriptionUpdateRequest)

    fun closeChat()

    fun showLoading()

    fun hideLoading()

    fun onMessageReceived(message: ChatMessage)

    fun updateMessage(message: ChatMessage)

    fun deleteMessage(messageId: Long)

    fun showMessageDeleted(messageId: Long)

    fun showEmpty()

    fun resetView()

    fun showChatError()
}
