/*
 * Renders one RecyclerView row per entry of the public groups list, showing the group name, icon,
 * the time of its latest activity and a preview of its last message. onCreateViewHolder inflates a
 * row and caches its views in ChatViewHolder. onBindViewHolder then fills every view from the
 * GroupData at that position, setting or clearing each field so a recycled row never keeps old
 * content. The message preview falls through several cases in turn: notification text built from
 * message type and params, a URL shown as an image label, deleted-message wording, or plain text.
 */
package app.chat.list

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.emoji.ChatNotificationMapper
import app.image.ImageLoader
import nq.Logger
import app.ui.util.hide
import app.ui.util.show
import app.ui3.ClickDispatcher
import app.util.DateUtils2
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData
import com.pelmevio.us.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * currentUserId is compared with the last message's sender only to choose the deleted-message
 * wording.
 */
internal class ChatListAdapter(private val imageLoader: ImageLoader, private val currentUserId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list directly, and nothing here notifies the RecyclerView, so
     * each change must be followed by a notify call for rows to update.
     */
    val groups = arrayListOf<GroupData>()
    /**
     * One mapper per adapter, reused by every bind that needs a notification text.
     */
    private val notificationParser = ChatNotificationMapper()

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChatViewHolder.
        val holder = holder as ChatViewHolder
        val group: GroupData = groups[position]
        val lastMessage: ChatMessage? = group.lastMessage
        // A null name or icon clears whatever the recycled view already shows.
        holder.groupName.text = group.name
        val icon = group.icon
        if (icon != null) {
            imageLoader.loadImage(holder.context, icon, holder.groupCover)
        } else {
            holder.groupCover.setImageDrawable(null)
        }
        holder.lastMessageDate.show()
        // Uses the last message's timestamp, or the group's creation time when no message exists
        // yet.
        val date = Date(lastMessage?.timestamp ?: group.createdAt)
        val dateFormat: DateFormat = DateUtils2.getLongDateFormat()
        // DateUtils2.timeFormat must be a SimpleDateFormat, otherwise this cast throws
        // ClassCastException.
        val simpleDateFormat: SimpleDateFormat = DateUtils2.timeFormat as SimpleDateFormat
        val formattedDate: String? = when {
            DateUtils.isToday(date.time) -> {
                simpleDateFormat.format(date)
            }
            // Adding one day moves a moment from yesterday into today: a message at 22:10
            // yesterday plus 24 hours falls today, so the row shows the yesterday string, a comma
            // and 22:10; anything older uses the long date format.
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> {
                "${holder.context.getString(R.string.chat_day_yesterday)}, ${simpleDateFormat.format(date)}"
            }
            else -> {
                dateFormat.format(date)
            }
        }
        holder.lastMessageDate.text = formattedDate
        if (lastMessage != null) {
            holder.lastMessageOwner.show()
            // members must be non-null whenever a last message exists; a sender missing from
            // members falls through to the system-message or left-user labels below.
            val user: UserData? = group.members!!.find { user -> user.id == lastMessage.userId }
            when {
                user != null -> {
                    holder.lastMessageOwner.text = user.getFullName()
                }
                lastMessage.isSystemMessage -> {
                    holder.lastMessageOwner.setText(R.string.app_name)
                }
                else -> {
                    holder.lastMessageOwner.setText(R.string.left_user)
                }
            }
            val messageText = lastMessage.message
            // A message without text carries a type and params that the mapper turns into display
            // text.
            if (messageText.isNullOrEmpty()) {
                val messageType = lastMessage.messageType
                val messageParams = lastMessage.messageParams
                val notificationModel = notificationParser.parseMessage(
                    messageType,
                    messageParams
                )
                val notificationText = notificationParser.getNotificationText(notificationModel)
                Logger.debug("getNotificationModel: $notificationText")
                // A notification text that is a valid URL is shown as the image label instead of
                // the link itself.
                if (URLUtil.isValidUrl(notificationText)) {
                    holder.lastMessageText.setText(R.string.image)
                } else {
                    val messageText = if (lastMessage.deleted == true) {
                        // Whether the current user sent it picks between the two
                        // deleted-message strings.
                        if (lastMessage.userId == currentUserId) {
                            holder.context.getString(R.string.you_deleted_this_message)
                        } else {
                            holder.context.getString(R.string.some_one_deleted_this_message)
                        }
                    } else {
                        notificationText
                    }
                    holder.lastMessageText.text = messageText
                }
            } else if (URLUtil.isValidUrl(lastMessage.message)) {
                holder.lastMessageText.setText(R.string.image)
            } else {
                holder.lastMessageText.text = lastMessage.message
            }
        } else {
            // With no last message there is no sender, so the owner view is hidden and the row
            // reports that the group was created.
            holder.lastMessageOwner.hide()
            holder.lastMessageText.setText(R.string.group_was_created)
        }
        // A new listener is built on each bind so that it carries the group now at this position,
        // not the one a recycled row held before.
        holder.chatCard.setOnClickListener(ClickDispatcher(5, holder.context, group))
    }

    /**
     * attachToParent is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_chat, parent, false)
        )
    }

    /**
     * Views are looked up once per holder and reused across every later bind.
     */
    internal inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val groupName: TextView = itemView.findViewById(R.id.tvGroupName)
        val groupCover: ImageView = itemView.findViewById(R.id.ivGroupCover)
        val chatCard: ConstraintLayout = itemView.findViewById(R.id.cvChat)
        val lastMessageText: TextView = itemView.findViewById(R.id.tvLastMessage)
        val lastMessageDate: TextView = itemView.findViewById(R.id.tvLastMessageDate)
        val lastMessageOwner: TextView = itemView.findViewById(R.id.tvLastMessageOwner)
    }
}
