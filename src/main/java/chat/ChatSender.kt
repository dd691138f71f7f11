/*
 * The four possible senders of a chat message.
 */
package chat

enum class ChatSender {
    ME,
    SYSTEM,
    GROUP_OWNER,
    GROUP_MEMBER
}
