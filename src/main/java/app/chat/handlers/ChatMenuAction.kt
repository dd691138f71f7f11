/*
 * Handles the result of the rate-us dialog on the chat screen. LIKE opens the store page for a
 * fixed package. DISLIKE starts the contact screen for a result, with the rate_us extra set. Any
 * other action opens nothing.
 */
package app.chat.handlers

import app.ui.util.AppStoreLauncher
import pelmevio.dialog2.RateUsDialogFragment.RateUsAction
import com.pelmevio.screens.chat.view.ChatActivity
import com.pelmevio.screens.contact.ContactUsActivity

class ChatMenuAction(
    private val activity: ChatActivity
) : (RateUsAction) -> Unit {

    override fun invoke(action: RateUsAction) {
        when (action) {
            RateUsAction.LIKE -> {
                AppStoreLauncher.openStore(activity, "com.pelmevio.us")
            }
            RateUsAction.DISLIKE -> {
                val intent = ContactUsActivity.createIntent(activity)
                intent.putExtra("rate_us", true)
                activity.startActivityForResult(
                    intent,
                    7544
                )
            }
            else -> {}
        }

        // Runs for every action, including those that open nothing, and always passes shouldNotify
        // as true.
        activity.rateUsHelper.onPositivePressed(shouldNotify, action)
    }
    private val shouldNotify = true
}
