/*
 * Calls the manager's revoke-all, then stores the connected flag as false.
 */
package com.pelmevio.healthConnect2

suspend fun HealthConnectPresenter.revokeHealthConnectPermission(){
    healthConnectManager.revokeAllPermissions()
    healthConnectManager.healthConnectPreferences.setConnected(false)
}
