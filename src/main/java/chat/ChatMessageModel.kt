package chat

import com.pelmevio.remote.model.common.MessageParamsData

/**
 * One chat message. isLastMessage and isDeleted can change after creation, and every other field
 * is fixed; image, avatar and type may be null.
 */
data class ChatMessageModel(
    val messageId: Long,
    val userId: Int,
    val message: String,
    val timestamp: Long,
    val image: String?,
    var isLastMessage: Boolean,
    val messageOwnerAvatar: String?,
    val messageType: ChatMessageType?,
    var isDeleted: Boolean,
    val messageParams: MessageParamsData
)
