/*
 * Asks the main view model to check Health Connect permissions. It forwards the returned data to
 * the callback only when access is allowed, so a denial leaves the callback uncalled.
 */
package app.main

import com.pelmevio.screens.main.MainActivity
import healthconnect.HealthConnectResponse
import nq.Logger

suspend fun loadHealthConnectData(
    activity: MainActivity,
    granted: Boolean,
    callback: (HealthConnectResponse?) -> Unit
) {
    with(activity){
        mainViewModel.tryWithPermissionsCheck(granted) { allowed, data ->
            Logger.debug("healthConnect: Granted:$allowed")
            if (allowed) {
                Logger.debug("healthConnect: data:$data")
                callback.invoke(data)
            }
        }
    }
}
