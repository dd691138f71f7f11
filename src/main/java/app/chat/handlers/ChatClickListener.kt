package app.chat.handlers

import android.view.View
import com.pelmevio.screens.chat.view.ChatActivity

/**
 * Closes the reply banner: the next message is sent without a reply link.
 */
class ChatClickListener(private val activity: ChatActivity, private val id: Int) : View.OnClickListener
{
	override fun onClick(view: View): Unit = with(activity) {
		selectedMessage = null
		bannerShown = false
		setReplyMode(false)
	}
}
