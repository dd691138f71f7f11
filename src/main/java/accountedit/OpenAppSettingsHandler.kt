/*
 * Opens this app's details page in system settings when its argument is true; false does nothing.
 */
package accountedit

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelmevio.screens.account.edit.EditAccountActivity

class OpenAppSettingsHandler(
    private val activity: EditAccountActivity
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the settings screen start in its own task instead of the activity's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
