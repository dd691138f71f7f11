package app.chat.ui

import android.view.View
import chat.ChatMessageModel
import chat.ChatSender

/**
 * Long press on a message: hands the message, its sender and the pressed view on, and consumes the
 * press.
 */
class ChatMessageLongClickListener(
    private val handler: (ChatMessageModel, ChatSender, View) -> Unit,
    private val message: ChatMessageModel,
    private val sender: ChatSender
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        handler(message, sender, view)
        return true
    }
}
