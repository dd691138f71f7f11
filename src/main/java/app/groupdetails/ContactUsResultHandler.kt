/*
 * Handles the user's answer in the rate-us dialog: a like opens the app's store page, a dislike
 * opens the contact screen marked as coming from the rating prompt, and any other answer opens
 * nothing.
 */
package app.groupdetails

import app.ui.util.AppStoreLauncher
import pelmevio.dialog2.RateUsDialogFragment
import com.pelmevio.screens.contact.ContactUsActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity

class ContactUsResultHandler(
    private val activity: GroupDetailsActivity
) : (RateUsDialogFragment.RateUsAction) -> Unit {
    private val notifyChange = true

    override fun invoke(action: RateUsDialogFragment.RateUsAction) {
        when (action) {
            RateUsDialogFragment.RateUsAction.LIKE -> {
                AppStoreLauncher.open(activity, "com.pelmevio.us")
            }
            RateUsDialogFragment.RateUsAction.DISLIKE -> {
                val contactIntent = ContactUsActivity.ContactUsIntentFactory.createIntent(activity)
                contactIntent.putExtra("rate_us", true)
                activity.startActivityForResult(contactIntent, 7544)
            }
            else -> {}
        }
        // This runs after the when, so the rate-us helper hears about every action, including ones
        // that opened nothing.
        activity.rateUsHelper.onPositivePressed(notifyChange, action)
    }
}
