package dialogs

import android.content.DialogInterface
import android.content.Intent
import com.pelmevio.healthConnect.HealthConnectActivity

/**
 * Dialog button listener of the Health Connect screen; kind 1 opens the Health Connect settings
 * through the screen's settings launcher.
 */
class DialogActionListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = target as HealthConnectActivity
        activity.settingsLauncher.launch(Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"))
    }
}
