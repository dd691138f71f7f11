/*
 * When asked to show, posts a notification prompt through UiHelper, with the title, message and
 * both button labels taken from string resources. The answer goes to OpenAppSettingsHandler, so
 * confirming opens this app's settings.
 */
package app.groupdetails

import app.ui.util.UiHelper
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.us.R

class ShowNotificationPermissionDialog(
    private val activity: GroupDetailsActivity
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // A false flag shows nothing.
        if (show) {
            UiHelper.postToMainHandler(
                activity,
                activity.getString(R.string.notification_title),
                activity.getString(R.string.notification_message),
                activity.getString(R.string.notification_positive),
                activity.getString(R.string.notification_negative),
                OpenAppSettingsHandler(activity)
            )
        }
    }
}
