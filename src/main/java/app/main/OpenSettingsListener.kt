/*
 * When given true, opens the system details settings page for this app, addressed by a package URI
 * built from the activity's package name.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.pelmevio.screens.main.MainActivity

class OpenSettingsListener(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        // A false answer does nothing.
        if(allowed) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK starts the settings screen in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
