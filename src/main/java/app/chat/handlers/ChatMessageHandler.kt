/*
 * Parses each JSON chat message pushed to the presenter and merges it into the presenter's chat
 * history. A message whose id is already in the history counts as a reaction update and is redrawn
 * only when its params carry expressions. Any other message is appended, and its timestamp against
 * the group's last message decides whether it becomes the new last message. Afterwards either a
 * pending deleted-message highlight is shown and reset after two seconds, or loading is hidden.
 */
package app.chat.handlers

import nq.Logger
import com.pelmevio.remote.model.common.ChatMessage
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.MessageParamsData
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Handler for processing new chat messages.
 * Updates chat history,
 * - adds new messages
 * - updates reaction views as needed
 * - triggers the matching UI updates
 */
class ChatMessageHandler(private val presenter: ChatPresenter,
                         private val group: GroupData,
                         private val forUser: Boolean) : Function1<String, Unit>
{
	/**
	 * The history size is logged after every message, including ones that failed to parse.
	 */
	override fun invoke(message: String)
	{
		handle(message); Logger.debug("message_size>>>" + presenter.chatHistoryMessages.size + ")")
	}

	private fun handle(message: String) = with(presenter) {
		// the handler's own group, not the presenter's
		val group = this@ChatMessageHandler.group
		val chatView = view
		val chatMessages = chatHistoryMessages
		// The view is reset before parsing, so this happens even for a malformed message.
		chatView.resetView()
		try
		{
			val chatMessage = gson.fromJson<ChatMessage>(message)
			// The avatar stays null when the group has no members list or the sender is not among
			// them.
			chatMessage.messageOwnerAvatar = group.members?.find { it.id == chatMessage.userId }?.photo
			val reactionMessage = chatMessages.find { it.id == chatMessage.id }
			if (reactionMessage != null)
			{
				Logger.debug("Check Reaction View : reaction message $reactionMessage \n actual message: $message \n message : $chatMessage")
				val messageParamsData = Gson().fromJson(chatMessage.messageParams, MessageParamsData::class.java)
				if (!messageParamsData.expressions.isNullOrEmpty()) chatView.updateMessage(chatMessage)
			}
			else
			{
				Logger.debug("Check Reaction View : normal message $message")
				if (group.lastMessage != null)
				{
					when
					{
						// Example with the last message at timestamp 100: a message at 90 is only
						// appended; one at 100 of a different type is only appended; one at 100 of
						// the same type also becomes the last message and the full list is
						// redrawn; one at 110 goes through updateLastMessage.
						chatMessage.timestamp < group.lastMessage!!.timestamp                             ->   /* add older messages */
						{
							Logger.debug("Check Reaction View : added to chatHistoryMessages case 1 ${chatMessage.id}")
							chatMessages.add(chatMessage)
						}

						chatMessage.timestamp == group.lastMessage!!.timestamp
								&& (chatMessage.messageType != group.lastMessage!!.messageType)   -> {
							Logger.debug("Check Reaction View : added to chatHistoryMessages case 2 ${chatMessage.id}")
							chatMessages.add(chatMessage)
						}

						chatMessage.timestamp == group.lastMessage!!.timestamp                            -> {
							Logger.debug("Check Reaction View : added to chatHistoryMessages case 3 ${chatMessage.id}")
							chatMessages.add(chatMessage)
							group.lastMessage = chatMessage
							if (forUser) chatView.showMembers(chatMessages) else chatView.showMessages(chatMessages)
						}

						else                                                                         -> {
							Logger.debug("Check Reaction View : normal message addNewMessage else")
							chatMessages.add(chatMessage)
							updateLastMessage(chatMessage)
						}
					}
				}
				else
				{
					Logger.debug("Check Reaction View : normal message addNewMessage")
					chatMessages.add(chatMessage)
					updateLastMessage(chatMessage)
				}
				// -1 means the opening intent named no message; otherwise that message is flagged
				// once, and after two seconds the timestamp returns to -1 and the timer
				// disposables are cleared.
				if (lastMessageTimestamp != -1L)
				{
					chatView.showMessageDeleted(lastMessageTimestamp)
					disposables2.add(Observable.timer(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete { }
						.subscribe { lastMessageTimestamp = -1L; disposables2.clear() })
				}
				else
				{
					Logger.debug("Check Reaction View : normal message scrollToLatestMassage")
					chatView.hideLoading()
				}
			}
		}
		catch (e: Exception)
		{
			// Parse failures and other exceptions are only logged, so the message is dropped.
			Logger.debug("Check Reaction View : exception1 $e and \n message: $message")
		}
	}
}
