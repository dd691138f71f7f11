// Stand-in for Firebase In-App Messaging's display under a renamed name: the active message, its callbacks, and showing it in an activity.
package display

import android.app.Activity
import campaign.DisplayCallbacks
import model.Message

class InAppDisplay {
    @JvmField var inAppMessage: Message? = null
    @JvmField var callbacks: DisplayCallbacks? = null

    fun showActiveMessage(activity: Activity) {}
}
