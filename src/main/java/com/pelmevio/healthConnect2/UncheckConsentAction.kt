/*
 * A callable action that sets the activity's Health Connect switch to unchecked.
 */
package com.pelmevio.healthConnect2

import com.pelmevio.healthConnect.HealthConnectActivity

class UncheckConsentAction(private val activity: HealthConnectActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.swHealthConnect.isChecked = false
    }

}
