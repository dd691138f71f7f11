/*
 * Handles two click actions keyed by the constructor id: id 0 opens the photo source dialog, and
 * any other id marks the selected message as deleted in the chat list. The delete path looks up
 * the message's row in the adapter and swaps the flagged message into the adapter's per-date map.
 * It then re-sorts that day's list and replaces the adapter row at the same position. Finally it
 * refreshes the whole list, hides the options and clears the selection.
 */
package app.chat.handlers

import android.view.View
import app.emoji.ChatMessageAdapter
import app.emoji.ReactionTimestampComparator
import app.emoji.TimeAscendingComparator
import nq.Logger
import chat.ChatItem
import chat.ChatMessageModel
import com.pelmevio.screens.chat.view.ChatActivity
import java.util.Date
import java.util.SortedMap
import java.util.TreeMap

class ChatDeleteClickListener(private val activity: ChatActivity, private val id: Int) : View.OnClickListener
{
	override fun onClick(view: View): Unit = with(activity) {
		when (id)
		{
			0 -> {
				showPhotoSourceDialog()
			}
			else -> {
				selectedMessage?.let { message ->
					binding.rvChat.run {
						adapter?.let { adapter1 ->
							val chatMessageAdapter = adapter1 as ChatMessageAdapter
							val timestamp = message.timestamp
							// The position found by timestamp is only logged; the row update below
							// uses the position looked up by message id.
							val position = chatMessageAdapter.findPositionOfMessage(timestamp)
							Logger.info("deleteChatMessage : $timestamp position: $position")
							val messageId = message.messageId
							val position1 = chatMessageAdapter.findPositionOfMessage(messageId)
							// A message not found in the adapter (-1) is left unchanged, but the
							// options still close and the selection is cleared.
							if (position1 != -1)
							{
								message.isDeleted = true
								val date: Date = androidx.activity.n_2.n(timestamp)
								val messagesByDate = chatMessageAdapter.messagesByDate
								if (messagesByDate.containsKey(date))
								{
									val list = messagesByDate.getValue(date).map { chatMessage ->
										if (chatMessage.messageId == messageId) message else chatMessage
									}.toMutableList()
									messagesByDate[date] = list
									list.sortWith(ReactionTimestampComparator(message))
									val updated: SortedMap<Date, MutableList<ChatMessageModel>> = TreeMap<Date, MutableList<ChatMessageModel>>(TimeAscendingComparator())
									updated.putAll(messagesByDate)
									val records = chatMessageAdapter.records
									records.removeAt(position1)
									// The row is put back at its old index only for the key
									// matching the message's date, so the list keeps its length.
									for (key in updated.keys)
									{
										if (key == date)
										{
											records.add(position1, ChatItem.MessageItem(message))
										}
									}
								}
								chatMessageAdapter.notifyDataSetChanged()
								chatMessageAdapter.onMessageClick(message)
							}
							hideChatOptions()
							selectedMessage = null
						}
					}
				}
			}
		}
	}
}
