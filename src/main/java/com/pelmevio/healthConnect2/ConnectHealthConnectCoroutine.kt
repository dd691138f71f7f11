/*
 * Asks the presenter to request any missing Health Connect permissions through this activity's
 * launcher.
 */
package com.pelmevio.healthConnect2

import com.pelmevio.healthConnect.HealthConnectActivity

 suspend fun HealthConnectActivity.connectHealthConnect(){

    presenter.checkPermissionsAndRun(permissionLauncher)
}
