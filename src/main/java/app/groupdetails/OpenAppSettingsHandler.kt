/*
 * When the user confirms, opens the system app details settings page for this app, addressed by a
 * package URI built from the activity's package name; a negative answer does nothing.
 */
package app.groupdetails

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelmevio.screens.group.details.GroupDetailsActivity

class OpenAppSettingsHandler(private val activity: GroupDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(positive: Boolean) {
        if (positive) {
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK starts the settings screen as a separate task from this activity.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(settingsIntent)
        }
    }
}
