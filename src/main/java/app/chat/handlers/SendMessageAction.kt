/*
 * Sends the chosen popup text as a reaction to the selected chat message, then closes the popup
 * and the chat options.
 */
package app.chat.handlers

import android.widget.PopupWindow
import com.pelmevio.remote.model.common.SendMessageData
import com.pelmevio.screens.chat.view.ChatActivity
import nq.Logger

class SendMessageAction(
    private val activity: ChatActivity,
    private val popupWindow: PopupWindow
) : (String) -> Unit {

    override fun invoke(content: String) {
        // The id is null when no message is selected. The same JSON string is both logged and
        // sent.
        val request = SendMessageData(
            type = 0,
            id = activity.selectedMessage?.messageId,
            reaction = content
        )
        Logger.info("SendMessageData : ${ChatActivity.toJson(request)}")
        activity.chatViewModel.sendMessage(ChatActivity.toJson(request))

        popupWindow.dismiss()
        activity.hideChatOptions()
    }
}
