/*
 * Reports a negative rate-us press to the activity's helper, always with notify set to true and
 * false as the second argument.
 */
package app.chat.handlers

import com.pelmevio.screens.chat.view.ChatActivity

class ChatUnlockAction(
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        activity.rateUsHelper.onNegativePressed(shouldNotify, false)
    }
    private val shouldNotify = true
}
