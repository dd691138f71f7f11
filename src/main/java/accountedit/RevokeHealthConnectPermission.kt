/*
 * Revokes all Health Connect permissions through the manager on the activity's view model; it
 * suspends, so call it from a coroutine.
 */
package accountedit

import com.pelmevio.screens.account.edit.EditAccountActivity

class RevokeHealthConnectPermission(private val activity: EditAccountActivity) {
    suspend fun revoke() {
        val healthConnectManager = activity.getViewModel().healthConnectManager
        healthConnectManager.revokeAllPermissions()
    }
}
