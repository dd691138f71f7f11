/*
 * Handles a click in the settings screen by opening either the account editor or an external web
 * page, depending on the action passed in.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.view.View

import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.main.MainActivity

class ProfileClickListener(val fragment: MoreSettingsFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 opens the profile editor, any other value opens the ambassador page
        when (action) {
            0 -> {
                // The activity is null when the fragment is detached, and the click then does
                // nothing.
                val activity = fragment.activity
                if (activity != null) {
                    var fromSettings = false
                    // showProTag is false unless the host is MainActivity, in which case it takes
                    // that activity's notification flag.
                    if (fragment.activity is MainActivity) {
                        fromSettings = (fragment.activity as MainActivity).isNotificationEnabled
                    }
                    fragment.startActivity(EditAccountActivity.createIntent(activity, showProTag = fromSettings, isFromMoreSettings = true))
                }
            }
            else -> if (fragment.activity != null) {
                val uri = Uri.parse("https://www.app.example/become-an-ambassador/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Starts the browser view in a new task.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }

}
