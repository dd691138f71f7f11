package app.emoji

import chat.ChatMessageModel
import java.util.Comparator

class ReactionTimestampDescComparator(val message: ChatMessageModel) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // Throws ClassCastException if either argument is not a ChatMessageModel.
        first as ChatMessageModel
        second as ChatMessageModel
        return compareValues(second.timestamp, first.timestamp)
    }
}
