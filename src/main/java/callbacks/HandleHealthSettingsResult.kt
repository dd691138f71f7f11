package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import nq.Logger

/**
 * Result of the Health Connect settings or store page; kind tells the launch apart in the log.
 */
class HandleHealthSettingsResult(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Logger.tag("healthConnect").debug("settings result $kind: ${result.resultCode}")
    }
}
