package la

/**
 * A chat push: its text, when it was sent, the sender's name and id, and the group it belongs to.
 */
data class ChatNotificationData(
    val text: String,
    val timestamp: Long,
    val sender: String,
    val userId: Int,
    val group: NotificationGroup
)
