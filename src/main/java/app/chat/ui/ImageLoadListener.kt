/*
 * Reacts to the outcome of a Glide image load for one chat message row. On success it shows the
 * image and attaches the long-press handler. On failure it hides the image card and turns the row
 * into a text message, showing either a deleted-message notice or the given fallback text. Both
 * callbacks return true, so Glide leaves the target alone and this listener makes every view
 * update itself.
 */
package app.chat.ui

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import app.ui.util.dpToPx
import app.ui.util.hide
import app.ui.util.show
import chat.ChatMessageModel
import chat.ChatMessageType
import chat.ChatSender
import com.pelmevio.us.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val holder: MessageViewHolder,
    private val message: ChatMessageModel,
    private val messageType: ChatSender,
    private val fallbackText: String,
    private val longClickHandler: (ChatMessageModel, ChatSender, View) -> Unit,
    private val clickHandler: (ChatMessageType) -> Unit,
    ) : com.bumptech.glide.request.RequestListener<Drawable?> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        holder.chatMessageContainer.alpha = 1f
        // Resource 0 clears the bubble background, so a loaded image shows without one.
        holder.chatMessageContainer.setBackgroundResource(0)
        val listener = ChatMessageLongClickListener(longClickHandler, message, messageType)
        holder.messageImage.apply {
            setOnLongClickListener(listener)
            // The drawable is set here by hand because returning true below stops Glide from
            // setting it on the target.
            setImageDrawable(resource)
        }
        return true
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean,
    ): Boolean {
        holder.messageImage.apply {
            setOnClickListener(null)
        }
        // With the image card hidden, the text view below takes over as the visible message.
        holder.messageImageContainer.hide()
        holder.chatMessage.apply {
            compoundDrawablePadding = dpToPx(8)
            gravity = Gravity.CENTER_VERTICAL
            // Deleted messages are dimmed to half opacity, and all others are shown fully opaque.
            holder.chatMessageContainer.alpha = if (message.isDeleted) 0.5f else 1f
            // Only deleted messages get the start icon, since 0 leaves a drawable slot empty.
            setCompoundDrawablesWithIntrinsicBounds(if (message.isDeleted) R.drawable.ic_chat_deleted else 0, 0, 0, 0)
            text = if (message.isDeleted) {
                context.getString(
                    if (messageType == ChatSender.ME) {
                        R.string.you_deleted_this_message
                    } else {
                        R.string.some_one_deleted_this_message
                    }
                )
            } else {
                fallbackText
            }
            show()
            setOnLongClickListener(
                ChatMessageLongClickListener(
                longClickHandler,
                message,
                messageType
            )
            )
            // The click handler is attached only when the message has a type.
            message.messageType?.let {
                setOnClickListener(
                    MessageTypeClickListener(
                    clickHandler,
                    it
                )
                )
            }
        }
        return true
    }
}
