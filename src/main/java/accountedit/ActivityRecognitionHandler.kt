/*
 * Shows an explanation dialog for the activity recognition permission whose handler can send the
 * user to this app's system settings page. It implements (Boolean) -> Unit, so it can be passed
 * anywhere a plain function value is expected.
 */
package accountedit

import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.us.R
import app.ui.util.UiHelper

class ActivityRecognitionHandler(
    private val activity: EditAccountActivity
) : (Boolean) -> Unit {
    override fun invoke(showRationale: Boolean) {
        // Posts the explanation dialog whatever showRationale is, with OpenAppSettingsHandler as
        // its handler.
        UiHelper.postToMainHandler(
            activity,
            activity.getString(R.string.activity_recognition),
            activity.getString(R.string.activity_recognition_message),
            activity.getString(R.string.notification_positive),
            activity.getString(R.string.notification_negative),
            OpenAppSettingsHandler(activity)
        )
    }
}
