/*
 * Holds the views of one chat message row and arranges them as a message on the start side,
 * grouped with its neighbours. layoutMessage takes flags telling whether the row opens or closes a
 * run of messages. It resets paddings, rules and margins on every call, so a recycled row does not
 * keep values from an earlier bind. Where the bubble background goes depends on whether the
 * message is a reply.
 */
package app.chat.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.dpToPx
import chat.ChatMessageModel
import com.pelmevio.us.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    val ownerImage: ImageView = itemView.findViewById(R.id.ivMessageOwner)
    val messageInformation: TextView = itemView.findViewById(R.id.tvMessageInformation)
    val messageImage: ImageView = itemView.findViewById(R.id.ivMessage)
    val messageImageContainer: CardView = itemView.findViewById(R.id.clMessageImageContainer)
    val chatMessage: TextView = itemView.findViewById(R.id.tvChatMessage)
    val chatMessageTime: TextView = itemView.findViewById(R.id.tvChatMessageTime)
    val chatContent: RelativeLayout = itemView.findViewById(R.id.clChatContent)
    val chatMessageContainer: RelativeLayout = itemView.findViewById(R.id.clChatMessage)
    val replyView: MaterialCardView = itemView.findViewById(R.id.replyView)
    val messageText: MaterialTextView = itemView.findViewById(R.id.tvMessage)
    val userName: MaterialTextView = itemView.findViewById(R.id.tvUser)
    val repliedImage: ImageView = itemView.findViewById(R.id.ivReplied)
    val reactionsView: RecyclerView = itemView.findViewById(R.id.rvReactions)
    private val emoji: Array<String> = context.resources.getStringArray(R.array.emoji_array)
    /**
     * Pixel size of one dp as given by dpToPx(1), which later steps multiply. If it is 3, then 8
     * dp becomes 24 px.
     */
    val dpScale = chatMessageTime.dpToPx(1)

    fun layoutMessage(
        topMessage: Boolean,
        bottomMessage: Boolean,
        message: ChatMessageModel,
    ) {
        val paddingPix8 = dpScale * 8

        // The first message of a run gets no top gap, and any other message gets 8 dp. The bottom
        // padding is reset to 0 here so that a recycled row drops the 32 dp it may have had as a
        // bottom message.
        chatContent.setPadding(chatContent.paddingLeft, if (topMessage) 0 else paddingPix8, chatContent.paddingRight, 0)


        val params = (chatMessageTime.layoutParams as RelativeLayout.LayoutParams)
        params.addRule(RelativeLayout.END_OF, R.id.tvMessageInformation)
        chatMessageTime.layoutParams = params

        var params2 = (chatMessageContainer.layoutParams as RelativeLayout.LayoutParams)
        // Removing ALIGN_PARENT_END keeps the bubble on the start side even if these params
        // carried that rule. The 44 dp start and 36 dp end margins then bound its width.
        params2.removeRule(RelativeLayout.ALIGN_PARENT_END)
        params2.addRule(RelativeLayout.BELOW, R.id.tvMessageInformation)
        params2.setMarginStart(chatMessageContainer.dpToPx(44))
        params2.setMarginEnd(chatMessageContainer.dpToPx(36))
        chatMessageContainer.layoutParams = params2

        params2 = (reactionsView.layoutParams as RelativeLayout.LayoutParams)
        params2.removeRule(RelativeLayout.ALIGN_PARENT_END)
        params2.addRule(RelativeLayout.BELOW, R.id.clChatMessage)
        // Reactions sit under the bubble, 12 dp further in than the bubble itself (56 dp against
        // 44 dp).
        params2.setMarginStart(reactionsView.dpToPx(56))
        params2.setMarginEnd(reactionsView.dpToPx(36))
        reactionsView.layoutParams = params2

        val params3 = (chatMessage.layoutParams as RelativeLayout.LayoutParams)
        // A reply stretches the text across the container, and the container draws the bubble so
        // the quoted reply sits inside it. A plain message draws the bubble on the text view
        // alone.
        if (message.messageParams.repliedTo != null) {
            params3.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            params3.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            chatMessage.layoutParams = params3

            chatMessageContainer.setBackgroundResource(R.drawable.receiver_drawable_background)
            chatMessage.setBackgroundResource(0)
        } else {
            params3.removeRule(RelativeLayout.ALIGN_PARENT_END)
            params3.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            chatMessage.layoutParams = params3

            chatMessage.setBackgroundResource(R.drawable.receiver_drawable_background)
            chatMessageContainer.setBackgroundResource(0)
        }
        // The last message of a run gets 32 dp of bottom space, for example 96 px when dpScale is
        // 3. The top padding from above is kept.
        if (bottomMessage) {
            chatContent.setPadding(
                chatContent.paddingLeft,
                chatContent.paddingTop,
                chatContent.paddingRight,
                dpScale * 32
            )
        }
    }

    companion object {
        const val NONE = 0
    }
}
