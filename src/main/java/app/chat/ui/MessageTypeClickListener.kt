package app.chat.ui

import android.view.View
import chat.ChatMessageType

/**
 * Click on a typed message: hands its type on.
 */
class MessageTypeClickListener(
    private val handler: (ChatMessageType) -> Unit,
    private val type: ChatMessageType
) : View.OnClickListener {

    override fun onClick(view: View) {
        handler(type)
    }
}
