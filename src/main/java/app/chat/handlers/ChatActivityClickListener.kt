/*
 * Handles two click actions on the chat screen, picked by the id given at construction. Id 0 sends
 * the trimmed text of the message input, as a reply to the selected message when the reply banner
 * is up. Any other id copies the selected message's text to the clipboard. Both paths clear the
 * activity's selected-message state afterwards.
 */
package app.chat.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import nq.Logger
import com.pelmevio.remote.model.common.SendMessageData
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.us.R

class ChatActivityClickListener(private val activity: ChatActivity, private val id: Int) : View.OnClickListener
{
	override fun onClick(view: View): Unit = with(activity) {
		when (id)
		{
			0 -> {
				val input = binding.etChatMessage.text.toString().trim()
				if (input.isNotEmpty())
				{
					binding.etChatMessage.text.clear()
					// A reply target is attached only while the reply banner is shown; otherwise
					// the message goes out with no related id.
					val relatedMessageId = if (bannerShown && selectedMessage != null) selectedMessage?.messageId
					else null
					val message = SendMessageData(input, relatedMessageId, 1)
					Logger.info("SendMessageData : ${ChatActivity.toJson(message)}")
					// Reply state is cleared before the send call, so the next message typed is
					// not treated as a reply.
					selectedMessage = null
					if (bannerShown) setReplyMode(false)
					bannerShown = false
					chatViewModel.sendMessage(ChatActivity.toJson(message))
				}
			}
			else -> {
				// Does nothing when no message is selected, so the options stay open.
				selectedMessage?.let { message ->
					val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
					val clip = ClipData.newPlainText("message", message.message)
					clipboard.setPrimaryClip(clip)
					Toast.makeText(this@with, activity.resources.getString(R.string.msg_text_copied), Toast.LENGTH_SHORT).show()
					hideChatOptions()
					selectedMessage = null
				}
			}
		}
	}
}
