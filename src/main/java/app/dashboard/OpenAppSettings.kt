/*
 * When invoked with true, opens the system application-details settings screen for this app; false
 * does nothing. A null or non-Boolean argument throws at the cast.
 */
package app.dashboard

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

internal class OpenAppSettings(
    private val activity: FragmentActivity
) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        if (p as Boolean) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // The "package:" URI built from the activity's packageName tells the settings screen
            // which app to show.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.addFlags(268435456)
            activity.startActivity(intent)
        }
        return Unit
    }
}
