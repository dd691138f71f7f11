package chat

import java.util.Date

/**
 * Rows of the chat list: either a day separator holding a date or a wrapped message.
 */
sealed class ChatItem {
    data class Day(val date: Date) : ChatItem()
    class MessageItem(val message: ChatMessageModel) : ChatItem()
}
