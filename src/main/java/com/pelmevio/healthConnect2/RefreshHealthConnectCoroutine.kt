package com.pelmevio.healthConnect2

import com.pelmevio.healthConnect.HealthConnectActivity
import com.pelmevio.us.R

 suspend fun HealthConnectActivity.refreshHealthConnect(){

    presenter.run {

        val granted = healthConnectManager.getGrantedPermissions()

        // Enabled when any permission is granted, even if not all are.
        healthConnectManager.healthConnectPreferences.setHealthConnectEnabled(granted.isNotEmpty())

        runOnUiThread {

            // A partial grant leaves the switch unchanged; only a full grant enables and checks
            // it.
            if (healthConnectManager.hasAllPermissions()) {

                binding.consentSwitch.isEnabled = true
                binding.consentSwitch.isChecked = true
                binding.ivConsentHealthConnectImage.setImageResource(R.drawable.good_health_image)
            }
        }
    }
}
