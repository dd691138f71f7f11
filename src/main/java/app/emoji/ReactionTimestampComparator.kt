package app.emoji

import chat.ChatMessageModel
import java.util.Comparator

class ReactionTimestampComparator(val message: ChatMessageModel) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // Throws ClassCastException if either argument is not a ChatMessageModel.
        first as ChatMessageModel
        second as ChatMessageModel
        return compareValues(first.timestamp, second.timestamp)
    }
}
