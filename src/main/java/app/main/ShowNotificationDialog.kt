/*
 * When given true, posts a dialog to the main handler, built from the notification title, message
 * and button strings. OpenSettingsListener is its listener and opens the app settings when it
 * receives true.
 */
package app.main

import app.ui.util.UiHelper
import com.pelmevio.screens.main.MainActivity
import com.pelmevio.us.R

class ShowNotificationDialog(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        if(allowed) {
            UiHelper.postToMainHandler(
                mainActivity = activity,
                title = activity.getString(R.string.notification_title),
                message = activity.getString(R.string.notification_message),
                positiveText = activity.getString(R.string.notification_positive),
                negativeText = activity.getString(R.string.notification_negative),
                listener = OpenSettingsListener(activity)
            )
        }
    }
}
