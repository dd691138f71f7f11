/*
 * Rereads the granted permissions and stores "connected" as true when at least one is granted. If
 * every required permission is held, it then enables and checks the switch on the UI thread and
 * shows the good-health image.
 */
package com.pelmevio.healthConnect2

import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.us.R

 suspend fun HealthConnectActivity.refreshHealthConnect(){

    presenter.run {

        val granted = healthConnectManager.getGrantedPermissions()

        healthConnectManager.healthConnectPreferences.setConnected(granted.isNotEmpty())

        val hasAllPermissions = healthConnectManager.hasAllPermissions(healthConnectManager.permissions)
        runOnUiThread {

            // When any permission is missing, the switch and image stay as they are.
            if (hasAllPermissions) {

                binding.swHealthConnect.isEnabled = true
                binding.swHealthConnect.isChecked = true
                binding.ivConsentHealthConnectImage.setImageResource(R.drawable.good_health_image)
            }
        }
    }
}
