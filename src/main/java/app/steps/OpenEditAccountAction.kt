/*
 * Opens the account editing screen from the record dialog, passing true and whether notifications
 * are enabled.
 */
package app.steps

import com.pelmevio.screens.account.edit.EditAccountActivity
import com.pelmevio.screens.main.MainActivity

class OpenEditAccountAction(private val fragment: RecordInputDialog) : () -> Unit {
    override fun invoke() {
        // Does nothing when the dialog is not attached to an activity.
        val activity = fragment.activity ?: return
        // Stays false unless the host activity is MainActivity.
        var isNotificationEnabled = false
        if (fragment.activity is MainActivity) {
            isNotificationEnabled = (fragment.activity as MainActivity)
                .isNotificationEnabled
        }
        fragment.startActivity(
            EditAccountActivity.IntentFactory.createIntent(
                activity,
                true,
                isNotificationEnabled
            )
        )
    }
}
