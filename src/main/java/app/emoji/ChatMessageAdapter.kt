/*
 * A RecyclerView adapter that shows chat messages grouped by day, with a date header before each
 * group. Incoming ChatMessage objects are turned into ChatMessageModel by ChatNotificationMapper
 * and filed in messagesByDate under a key from n_2.n(timestamp). After every insert, records is
 * rebuilt as one flat list of Day and MessageItem entries, oldest day first. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read records by adapter position, and a message
 * binds differently by sender, by compact grouping, as image or text, and with a reply preview.
 * highlightPosition and previousHighlightPosition are public state that onBindViewHolder reads and
 * clears, and callers must notify after addMessage because only addMessages does.
 */
package app.emoji

import android.app.Activity
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.RelativeLayout
import androidx.activity.n_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatMessageLongClickListener
import app.chat.ui.DateViewHolder
import app.chat.ui.ImageClickListener
import app.chat.ui.ImageLoadListener
import app.chat.ui.MessageTypeClickListener
import app.chat.ui.MessageViewHolder
import app.image.ImageLoader
import app.brinonex.ViewClickListener
import app.ui.util.UiHelper
import app.ui.util.dpToPx
import app.ui.util.hide
import app.ui.util.show
import app.util.DateUtils2
import nq.Logger
import chat.ChatItem
import chat.ChatMessageModel
import chat.ChatMessageType
import chat.ChatSender
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.MessageParamsData
import com.pelmevio.screens.chat.view.adapter.models.Message
import com.pelmevio.us.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import json.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * questionId, not currentUserId, decides which messages count as ChatSender.ME. currentUserId is
 * only used to show "you" in reply previews. groupData.members, adminId and icon are
 * force-unwrapped during binding, so they must be set before rows of the matching kind are bound.
 */
internal class ChatMessageAdapter(
    private val currentUserId: Int,
    private val imageLoader: ImageLoader,
    val groupData: GroupData,
    private val questionId: Int,
    private val onOpenChatImagePreview: (String) -> Unit,
    private val onNavigateToLocation: (ChatMessageType) -> Unit,
    private val onToggleChatMessageSelect: (ChatMessageModel, ChatSender, View, String) -> Unit,
    val onMessageClick: (ChatMessageModel) -> Unit,
    private val scrollOnSearch: (msgId: Int) -> Unit,
    private val onMessageReaction: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The same mapper instance converts every message that goes through addMessage.
     */
    val messageMapper = ChatNotificationMapper()
    /**
     * Each list is kept in ascending timestamp order by re-sorting on every insert. HashMap
     * iteration is unordered, so day order comes only from toSortedMap in addMessage. Keys are
     * compared by Date equality, so two messages share a header only when n_2.n gives equal Date
     * values.
     */
    val messagesByDate =
        HashMap<Date, MutableList<ChatMessageModel>>()

    /**
     * The flat list behind the adapter, where every position, including day headers, is an index
     * into it; addMessage replaces its contents completely.
     */
    val records = arrayListOf<ChatItem>()

    /**
     * -1 means no highlight. When this row binds, it is painted, the value is reset to -1 and the
     * colour is cleared one second later.
     */
    var highlightPosition = -1  // To track the highlighted position
    /**
     * A row at this position is painted with the highlight colour each time it binds, and nothing
     * in this adapter resets the value.
     */
    var previousHighlightPosition = -1

    /**
     * Scans every record with no early exit, so the last match wins; it returns -1 when no message
     * has the id. For records [Day, Msg(7), Msg(9)] and id 9 the result is 2, which is an adapter
     * position because headers are counted.
     */
    fun findPositionOfMessage(messageId: Long): Int {
        var position = -1

        records.forEachIndexed { index, chatItem ->
            if (chatItem is ChatItem.MessageItem) {
                val message = chatItem.message
                if (message.messageId == messageId) {
                    position = index
                }
            }
        }

        return position
    }

    /**
     * Adds the messages one by one and then calls a single notifyDataSetChanged. An empty list
     * still triggers the refresh.
     */
    fun addMessages(messages: ArrayList<ChatMessage>) {
        messages.forEach {
            addMessage(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Updates messagesByDate and records without notifying the adapter. Exactly one model is
     * produced per call: non-empty text becomes a UserMessage, and anything else is parsed from
     * messageType and messageParams.
     */
    fun addMessage(item: ChatMessage) {
        val parsedMessage = ArrayList<ChatMessageModel>()
        if (!item.message.isNullOrEmpty()) {
            parsedMessage.add(
                messageMapper.toNotification(
                    Message.UserMessage(
                        item.message!!
                    ), item
                )
            )
        } else {
            parsedMessage.add(
                messageMapper.toNotification(
                    messageMapper.parseMessage(
                        item.messageType,
                        item.messageParams
                    ), item
                )
            )
        }
        parsedMessage.forEach {
            // The bucket key for the message comes from n_2.n applied to its timestamp.
            val date = n_2.n(it.timestamp)
            if (messagesByDate.containsKey(date)) {
                messagesByDate[date]?.apply {
                    add(it)
                    // Re-sorting after the append keeps an older message that arrives late in
                    // timestamp order. The sort is stable, so equal timestamps keep their arrival
                    // order.
                    sortWith(MessageDateComparator())
                }
            } else {
                messagesByDate[date] = mutableListOf(it)
            }
            // DateComparator orders buckets by epoch millis in ascending order, so the oldest day
            // is rendered first.
            val sortedMap = messagesByDate.toSortedMap(DateComparator())
            // Rebuilds the whole list from every bucket. For example, two messages on day A and
            // one on day B give [Day A, m1, m2, Day B, m3].
            records.clear()
            sortedMap.forEach { (date, messages) ->
                records.add(ChatItem.Day(date))
                messages.forEach {
                    records.add(ChatItem.MessageItem(it))
                }
            }
        }
    }


    override fun getItemCount(): Int = records.size

    // 0 is a day header, 1 is a message
    override fun getItemViewType(position: Int): Int {
        // These numbers must match the viewType cases in onCreateViewHolder. An unknown number
        // there throws.
        return when (records[position]) {
            is ChatItem.Day -> 0
            is ChatItem.MessageItem -> 1
        }
    }

    /**
     * Sets the row background first and then fills the holder by type. Both steps are needed
     * because a recycled view keeps whatever a previous bind left on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Highlights the row that a reply click scrolled to. The highlight is shown once:
        // highlightPosition is reset before the delayed clear, so a later rebind of this row takes
        // the transparent branch.
        if (highlightPosition == position && highlightPosition != -1) {
            Logger.log("Check Reply View click position: display")
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.rv_highlight
                )
            )
            if (highlightPosition == position) {
                highlightPosition = -1
                // A new main-thread scope is started on each highlight. It paints this holder's
                // view transparent again after 1000 ms.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    Logger.log("Check Reply View click position: display hide")
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.transparent
                        )
                    )
                }
            }
        } else if (previousHighlightPosition == position && previousHighlightPosition != -1) {
            // Paints the row at previousHighlightPosition with the highlight colour whenever it
            // binds while that value matches.
            Logger.log("Check Reply View click position: display")
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.rv_highlight
                )
            )
            if (highlightPosition == position) {
                highlightPosition = -1
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    Logger.log("Check Reply View click position: display hide")
                    holder.itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.transparent
                        )
                    )
                }
            }
        } else {
            // Clears any highlight a recycled view still carries from another position.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.transparent
                )
            )
        }

        when (holder) {
            is DateViewHolder -> {
                //Date Layout Rendering
                val chatDay = records[position] as ChatItem.Day
                // Each header shows "today" or "yesterday" in upper case, or else the long date
                // format. A header dated yesterday matches the second case because adding
                // DAY_IN_MILLIS moves it into today.
                val date = chatDay.date
                Logger.log("onBindViewHolder ChatDayViewHolder $position $date")
                val today = DateUtils.isToday(date.time)
                val dateString = when {
                    today -> holder.context.resources.getString(R.string.chat_day_today)
                        .uppercase(Locale.getDefault())
                    DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> holder.context.resources.getString(
                        R.string.chat_day_yesterday
                    ).uppercase(Locale.getDefault())

                    else -> DateUtils2.getLongDateFormat().format(date)
                }
                holder.dateView.text = dateString
            }

            is MessageViewHolder -> {
                Logger.log("onBindViewHolder ChatMessageViewHolder $position")
                val chatMessage = (records[position] as ChatItem.MessageItem).message
                // True only for the final record. For own messages this adds 32*dpScale of bottom
                // padding, and it is stored on the model for layoutMessage.
                val lastMessage =
                    if (records.size == 1 && records[0] is ChatItem.MessageItem) true else position == records.size - 1
                chatMessage.isLastMessage = lastMessage
                // A day header counts as no previous message, so the first message of each day is
                // never compact.
                val prevMessage = if (position == 0) {
                    null
                } else {
                    val item = records[position - 1]
                    if (item is ChatItem.MessageItem) {
                        item.message
                    } else {
                        null
                    }
                }
                val chatMessageViewHolder = holder
                // The checks run in order, so a sender found in members is classed GROUP_MEMBER
                // even if they are also adminId. GROUP_OWNER is reached only for a non-member
                // admin, and anyone else is SYSTEM.
                val chatSender = when {
                    chatMessage.userId == questionId -> ChatSender.ME
                    groupData.members!!.find { it.id == chatMessage.userId } != null -> ChatSender.GROUP_MEMBER
                    chatMessage.userId == groupData.adminId!! -> ChatSender.GROUP_OWNER
                    else -> ChatSender.SYSTEM
                }

                // Only text that parses as a valid URL opens the image preview.
                val loadImageListener: (String) -> Unit = {
                    if (URLUtil.isValidUrl(it))
                        onOpenChatImagePreview(it)
                }
                val messageTypeClick: (ChatMessageType) -> Unit = {
                    onNavigateToLocation(it)
                }
                val messageLongClick =
                    { msg: ChatMessageModel, sender: ChatSender, anchor: View ->
                        onToggleChatMessageSelect(msg, sender, anchor, position.toString())
                    }
                // A tap on the reply preview looks up the adapter position of this message's
                // repliedTo id and passes it to scrollOnSearch. The position is -1 when that
                // message is not loaded.
                val replyViewClick = { id: Long? ->
                    if (id != null) {
                        val positionOfMessage =
                            findPositionOfMessage(chatMessage.messageParams.repliedTo!!.id.toLong())
                        Logger.log("Check Reply View click position: $positionOfMessage")
                        scrollOnSearch.invoke(positionOfMessage)
                    }
                }
                // The holder's context is cast to Activity below, both for the isDestroyed checks
                // and for Glide.
                val context = chatMessageViewHolder.context
                chatMessageViewHolder.apply {

                    // Visibility is reset on every bind because the sender branches below only
                    // hide views. Without this reset, a recycled compact row would keep its time
                    // and avatar hidden.
                    chatMessageTime.show() // make sure to show time always
                    ownerImage.show()
                    messageInformation.show()
                    replyView.hide()
                    // Shows the message's own time of day through DateUtils2.timeFormat, separate
                    // from the day header.
                    chatMessageTime.text =
                        (DateUtils2.timeFormat as SimpleDateFormat).format(Date(chatMessage.timestamp))
                    // A message is compact when it has the same sender as the message right above
                    // it and was sent no more than one minute later. For example, 10:00:00
                    // followed by 10:00:45 gives 45000 ms, which is at most 60000 ms, so it is
                    // compact.
                    val shouldLayoutBeCompact = if (prevMessage == null) {
                        false
                    } else {
                        (chatMessage.userId == prevMessage.userId) &&
                                ((chatMessage.timestamp - prevMessage.timestamp) <= DateUtils.MINUTE_IN_MILLIS)
                    }

                    val messageObject = chatMessage.messageParams


                    when (chatSender) {
                        ChatSender.ME -> {
                            if (shouldLayoutBeCompact) {
                                chatMessageTime.hide()
                                ownerImage.hide()
                            }
                            // Own messages never show the sender name or avatar, whether compact
                            // or not.
                            messageInformation.hide()
                            ownerImage.hide()
                            replyView.visibility =
                                if (messageObject.repliedTo != null) View.VISIBLE else View.GONE
                            // A compact message gets no top padding, so it sits tight against the
                            // previous bubble; otherwise the top padding is 8*dpScale.
                            chatContent.setPadding(
                                chatContent.paddingLeft,
                                if (shouldLayoutBeCompact) 0 else 8 * dpScale,
                                chatContent.paddingRight,
                                0
                            )
                            (chatMessageTime.layoutParams as RelativeLayout.LayoutParams).apply {
                                // Aligns the time, bubble and reactions to the end edge. The 68dp
                                // start margin below keeps own bubbles off the start side.
                                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                chatMessageTime.layoutParams = this
                            }
                            // bgXml is the sender bubble drawable. bgXml2 is 0, which removes the
                            // background from whichever view does not carry the bubble.
                            val bgXml = R.drawable.sender_drawable_background
                            val bgXml2 = 0

                            (chatMessageContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                                addRule(RelativeLayout.BELOW, R.id.tvChatMessageTime)
                                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                marginStart = chatMessageContainer.dpToPx(68)
                                marginEnd =
                                    chatMessageContainer.dpToPx(0)
                                chatMessageContainer.layoutParams = this
                            }
                            (reactionsView.layoutParams as RelativeLayout.LayoutParams).apply {
                                addRule(RelativeLayout.BELOW, R.id.clChatMessage)
                                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                marginStart = reactionsView.dpToPx(68)
                                marginEnd =
                                    reactionsView.dpToPx(16)
                                reactionsView.layoutParams = this
                            }
                            (chatMessageViewHolder.chatMessage.layoutParams as RelativeLayout.LayoutParams).apply {
                                // With a reply, the bubble moves to the container so it wraps both
                                // the preview and the text. Without one, the text view carries the
                                // bubble and the container is cleared.
                                if (messageObject.repliedTo != null) {
                                    addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                                    addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                    chatMessageViewHolder.chatMessage.layoutParams = this
                                    chatMessageContainer.setBackgroundResource(bgXml)
                                    chatMessageViewHolder.chatMessage.setBackgroundResource(bgXml2)
                                } else {
                                    removeRule(RelativeLayout.ALIGN_PARENT_START)
                                    addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                    chatMessageViewHolder.chatMessage.layoutParams = this
                                    chatMessageViewHolder.chatMessage.setBackgroundResource(bgXml)
                                    chatMessageContainer.setBackgroundResource(bgXml2)
                                }
                            }
                            if (lastMessage) {
                                chatContent.setPadding(
                                    chatContent.paddingLeft,
                                    chatContent.paddingTop,
                                    chatContent.paddingRight,
                                    32 * dpScale
                                )
                            }
                        }

                        ChatSender.SYSTEM -> {
                            if (shouldLayoutBeCompact) {
                                chatMessageTime.hide()
                                ownerImage.hide()
                                messageInformation.hide()
                            }
                            // Image loads are skipped when the activity is destroyed. The same
                            // check guards every image load in this method.
                            if (!(context as Activity).isDestroyed) {
                                val img = groupData.icon!!
                                ImageLoader.loadImagePlain(context, img, ownerImage)
                            }
                            layoutMessage(shouldLayoutBeCompact, chatMessage.isLastMessage, chatMessage)
                            // System messages are labelled with the app name instead of a member
                            // name.
                            messageInformation.text = context.getString(R.string.app_name)

                        }

                        ChatSender.GROUP_MEMBER -> {
                            if (shouldLayoutBeCompact) {
                                chatMessageTime.hide()
                                ownerImage.hide()
                                messageInformation.hide()
                            }

                            // The lookup always matches here, because GROUP_MEMBER is chosen only
                            // when this same search over members succeeded.
                            val member = groupData.members!!.find { it.id == chatMessage.userId }
                            if (member != null) {
                                messageInformation.text = member.getFullName()
                            }
                            // With no avatar URL, the default avatar is drawn as a circle;
                            // otherwise the URL is loaded plainly.
                            if (chatMessage.messageOwnerAvatar.isNullOrEmpty()) {
                                if (!(context as Activity).isDestroyed) {
                                    ImageLoader.loadCircleImage(
                                        context,
                                        ownerImage,
                                        R.drawable.ic_default_avatar,
                                        borderWidth = 0f,
                                        borderColor = -1
                                    )
                                }

                            } else {
                                if (!(context as Activity).isDestroyed) {
                                    ImageLoader.loadImagePlain(
                                        context,
                                        chatMessage.messageOwnerAvatar!!,
                                        ownerImage
                                    )
                                }
                            }
                            replyView.visibility =
                                if (messageObject.repliedTo != null) View.VISIBLE else View.GONE
                            layoutMessage(shouldLayoutBeCompact, chatMessage.isLastMessage, chatMessage)
                        }

                        ChatSender.GROUP_OWNER -> {
                            if (shouldLayoutBeCompact) {
                                chatMessageTime.hide()
                                ownerImage.hide()
                                messageInformation.hide()
                            }
                            // GROUP_OWNER is chosen only after the same member search failed, so
                            // this lookup cannot match and the label comes from the else branch.
                            val member = groupData.members!!.find { it.id == chatMessage.userId }
                            if (member != null) {
                                messageInformation.text = member.getFullName()
                            } else {
                                // An owner who left the members is named as a former member, so a
                                // recycled row's name is not kept.
                                messageInformation.setText(R.string.left_user)
                            }
                            if (chatMessage.messageOwnerAvatar.isNullOrEmpty()) {
                                if (!(context as Activity).isDestroyed) {
                                    ImageLoader.loadCircleImage(
                                        context,
                                        ownerImage,
                                        R.drawable.ic_default_avatar,
                                        borderWidth = 0f,
                                        borderColor = -1
                                    )
                                }
                            } else {
                                if (!(context as Activity).isDestroyed) {
                                    ImageLoader.loadImagePlain(
                                        context,
                                        chatMessage.messageOwnerAvatar!!,
                                        ownerImage
                                    )
                                }
                            }
                            replyView.visibility =
                                if (messageObject.repliedTo != null) View.VISIBLE else View.GONE
                            layoutMessage(shouldLayoutBeCompact, chatMessage.isLastMessage, chatMessage)
                        }
                    }


                    val messageText = chatMessage.message
                    // Reactions show only when expressions is non-null. The adapter is replaced on
                    // every bind in both the image and the text paths.
                    reactionsView.visibility =
                        if (messageObject.expressions != null) View.VISIBLE else View.GONE
                    // Alpha is reset because the text path dims deleted messages, and a recycled
                    // image row would otherwise stay dimmed.
                    chatMessageContainer.alpha = 1f
                    // A message whose whole text is a valid URL is shown as an image, with the
                    // text view and reply preview hidden.
                    if (URLUtil.isValidUrl(messageText)) {
                        messageObject.expressions?.let {
                            reactionsView.adapter = ReactionListAdapter(it)
                        }
                        chatMessageViewHolder.chatMessage.hide()
                        replyView.hide()
                        messageImageContainer.show()
                        messageImage.setOnClickListener(
                            ImageClickListener(
                                loadImageListener,
                                messageText
                            )
                        )
                        val imageRadius =
                            context.resources.getDimensionPixelSize(R.dimen.chat_message_image_corners_radius)
                        (context as Activity).also {
                            if (!it.isDestroyed) {
                                // A deleted image message loads an empty model instead of the URL.
                                // ImageLoadListener receives the holder and the click callbacks
                                // for when the load completes.
                                Glide.with(it)
                                    .load(if (chatMessage.isDeleted) "" else messageText)
                                    .transform(CenterCrop(), RoundedCorners(imageRadius))
                                    .listener(
                                        ImageLoadListener(
                                            chatMessageViewHolder,
                                            chatMessage,
                                            chatSender,
                                            messageText,
                                            messageLongClick,
                                            messageTypeClick
                                        )
                                    )
                                    .into(messageImage)
                            }
                        }
                    } else {
                        // Text path: a deleted message is shown at half alpha with a deleted icon
                        // and replacement text that depends on whether it was your own.
                        messageImageContainer.hide()
                        chatMessageViewHolder.chatMessage.apply {
                            this.context.apply {
                                compoundDrawablePadding = UiHelper.dpToPx(this, 8)
                            }
                            gravity = Gravity.CENTER_VERTICAL
                            chatMessageContainer.alpha = if (chatMessage.isDeleted) 0.5f else 1f
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (chatMessage.isDeleted) R.drawable.ic_chat_deleted else 0,
                                0,
                                0,
                                0
                            )
                            val myMessage = chatSender == ChatSender.ME
                            text = when {
                                chatMessage.isDeleted -> this.context.getString(
                                    if (myMessage) R.string.you_deleted_this_message else R.string.some_one_deleted_this_message
                                )

                                else -> messageText
                            }
                            show()
                            setOnLongClickListener(
                                ChatMessageLongClickListener(
                                    messageLongClick,
                                    chatMessage,
                                    chatSender
                                )
                            )
                        }
                        // Builds the reply preview from the replied message's JSON params. The
                        // name starts as the app name for userId 0, or blank otherwise. A matching
                        // member then overrides it with "you" for currentUserId, or with the
                        // member's full name.
                        messageObject.repliedTo?.let {
                            val jsonSerializer = JsonSerializer()
                            val repliedToMessageParams =
                                jsonSerializer.fromJson(
                                    MessageParamsData::class.java,
                                    it.messageParams
                                )
                            if (it.userId == 0) {
                                userName.text = context.getString(R.string.app_name)
                            } else {
                                userName.text = ""
                            }

                            val member = groupData.members?.find { it1 ->
                                it1.id == it.userId
                            }
                            if (member != null) {
                                userName.text =
                                    if (currentUserId == it.userId) context.getString(R.string.you_text) else member.getFullName()
                            }
                            // The thumbnail is hidden by default and shown only when the replied
                            // message text is a valid URL.
                            repliedImage.hide()
                            if (!repliedToMessageParams.message.isNullOrEmpty()) {
                                if (URLUtil.isValidUrl(repliedToMessageParams.message)) {
                                    ImageLoader.loadUrlCached(
                                        repliedImage.context,
                                        repliedToMessageParams.message ?: "",
                                        repliedImage
                                    )
                                    repliedImage.show()
                                }
                            }
                            val messageMapper = ChatNotificationMapper()
                            val msg = messageMapper.parseMessage(
                                it.messageType,
                                it.messageParams,
                            )
                            val parsedMessage =
                                messageMapper.getNotificationText(
                                    msg
                                )
                            // A replied image shows the photo label. A replied user message uses
                            // the mapper's text. Any other message uses its raw message, or the
                            // mapper's text when that is null.
                            val replyMessageText =
                                if (URLUtil.isValidUrl(repliedToMessageParams.message)) {
                                    context.getString(R.string.photo_txt)
                                } else {
                                    if (msg is Message.UserMessage)
                                        parsedMessage
                                    else repliedToMessageParams.message ?: parsedMessage
                                }
                            this.messageText.text = replyMessageText
                            this.messageText.setCompoundDrawablesWithIntrinsicBounds(
                                if (URLUtil.isValidUrl(repliedToMessageParams.message)) R.drawable.ic_reply_photo_placeholder else 0,
                                0,
                                0,
                                0
                            )
                            // Tapping the preview runs replyViewClick through ViewClickListener,
                            // which scrolls to the original message.
                            replyView.setOnClickListener(ViewClickListener(5, it, replyViewClick))

                        }
                        messageObject.expressions?.let {
                            reactionsView.adapter = ReactionListAdapter(it)
                        }
                        // A message with a type gets a click listener that calls
                        // onNavigateToLocation. Otherwise the listener is cleared so a recycled
                        // view does not keep one from another message.
                        chatMessage.messageType?.let {
                            chatMessageViewHolder.chatMessage.setOnClickListener(
                                MessageTypeClickListener(
                                    messageTypeClick,
                                    it
                                )
                            )
                        } ?: chatMessageViewHolder.chatMessage.setOnClickListener(null)
                    }

                }
            }

            else -> throw IllegalStateException("Invalid ViewHolder")
        }
    }

    /**
     * Inflates the header layout for type 0 and the message layout for type 1, the values
     * getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_chat_view_type_day,
                    parent,
                    false
                )
            )

            1 -> MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_chat_view_type_message_new,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * Orders day keys by epoch millis in ascending order, which toSortedMap uses in addMessage.
     */
    class DateComparator : Comparator<Date> {
        override fun compare(o1: Date, o2: Date): Int {
            return compareValues(o1.time, o2.time)
        }
    }

    /**
     * Orders messages within a day by timestamp in ascending order, so the earliest appears first
     * under its header.
     */
    class MessageDateComparator : Comparator<ChatMessageModel> {
        override fun compare(o1: ChatMessageModel, o2: ChatMessageModel): Int {
            return compareValues(o1.timestamp, o2.timestamp)
        }
    }


}
