/*
 * Handles the Health Connect sync switch. Turning it on checks availability. When the first value
 * of the pair is true, it connects inside a main-thread coroutine; otherwise it shows a dialog
 * with the second value as its message. Turning it off revokes the permissions in an IO coroutine.
 * Each branch stores its new job on the activity, replacing the job stored before.
 */
package health

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.healthConnect2.OpenPlayStoreAction
import com.pelmevio.healthConnect2.UncheckConsentAction
import com.pelmevio.healthConnect2.connectHealthConnect
import com.pelmevio.healthConnect2.revokeHealthConnectPermission
import com.pelmevio.us.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Health Connect sync switch: on asks for the permissions (or offers the store when Health
 * Connect is missing), off revokes them.
 */
class SyncSwitchListener(
    private val activity: HealthConnectActivity,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val availability = activity.presenter.healthConnectManager.checkAvailability()
            if (availability.first) {
                activity.job = CoroutineScope(Dispatchers.Main).launch {
                    activity.connectHealthConnect()
                }
            } else {
                val openStore = OpenPlayStoreAction(activity)
                val uncheck = UncheckConsentAction(activity)
                // The dialog can't be cancelled, so the user must choose: the positive button runs
                // the store action and the negative button runs the uncheck action.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.app_name)
                    .setMessage(availability.second)
                    .setPositiveButton(R.string.health_connect_install) { _, _ -> openStore() }
                    .setNegativeButton(R.string.dismiss) { _, _ -> uncheck() }
                    .setCancelable(false)
                    .show()
            }
        } else {
            // Revoking runs on Dispatchers.IO, not on the main dispatcher used for connecting.
            activity.job = CoroutineScope(Dispatchers.IO).launch {
                activity.presenter.revokeHealthConnectPermission()
            }
        }
    }
}
