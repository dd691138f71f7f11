package results

import androidx.activity.result.ActivityResultCallback
import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.healthConnect2.refreshHealthConnect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nq.Logger

/**
 * The Health Connect permission answer: the screen re-reads what is granted.
 */
class HandlePermissionsResult(
    private val activity: HealthConnectActivity,
    private val kind: Int
) : ActivityResultCallback<Set<String>> {
    override fun onActivityResult(granted: Set<String>) {
        Logger.tag("healthConnect").debug("permissions result $kind: $granted")
        activity.job = CoroutineScope(Dispatchers.IO).launch {
            activity.refreshHealthConnect()
        }
    }
}
