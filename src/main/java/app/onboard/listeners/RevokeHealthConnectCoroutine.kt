/*
 * Suspend helper that asks the activity presenter's Health Connect manager to revoke all
 * permissions.
 */
package app.onboard.listeners

import com.pelmevio.screens.account.create.OnBoardAccountActivity

class RevokeHealthConnectCoroutine(
    val activity: OnBoardAccountActivity
) {
    suspend fun revokeHealthConnectPermission() {
        activity.presenter.healthConnectManager.revokeAllPermissions()
    }
}
