/*
 * Handles a Boolean result. When it is true, it reads the fragment's notification title, message,
 * positive and negative strings. It then hands them to UiHelper.postToMainHandler for the
 * activity, along with an OpenAppSettings action that receives the later choice.
 */
package app.dashboard

import androidx.fragment.app.FragmentActivity
import app.ui.util.UiHelper
import com.pelmevio.us.R
import kotlin.jvm.internal.Lambda

internal class NotificationPermissionCallback(
    private val activity: FragmentActivity,
    private val fragment: DashboardFragment
) : Lambda<Any>(1),
    (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        val showRequest: Boolean = p as Boolean
        // This message is sent before the branch, so it appears for both true and false.
        nq.a_2.d("BUG_FIXING").a("Ask for Notification method is called isShowRequestDialog $showRequest ")
        if (showRequest) {
            nq.a_2.d("BUG_FIXING").a("Ask for Notification method is called isShowRequestDialog $showRequest inside ")
            // The getString calls need the fragment attached to a context; a detached fragment
            // throws here.
            UiHelper.postToMainHandler(
                activity,
                fragment.getString(R.string.notification_title),
                fragment.getString(R.string.notification_message),
                fragment.getString(R.string.notification_positive),
                fragment.getString(R.string.notification_negative),
                OpenAppSettings(activity)
            )
        }
        return Unit
    }
}
