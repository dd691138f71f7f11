package app.emoji

import chat.ChatMessage2
import java.util.Comparator

class ReactionTimestampDescComparator(val message: ChatMessage2) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // Throws ClassCastException if either argument is not a ChatMessage2.
        first as ChatMessage2
        second as ChatMessage2
        return compareValues(message.timestamp, message.timestamp)
    }
}
