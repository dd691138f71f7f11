/*
 * Presenter that compares granted Health Connect permissions against the manager's required set
 * and launches a request when any are missing. Its companion finds a substring's character range.
 */
package com.pelmevio.healthConnect2

import androidx.activity.result.ActivityResultLauncher
import ui.base.BasePresenter

class HealthConnectPresenter(
    view: HealthConnectView,
     val healthConnectManager: HealthConnectManager
) : BasePresenter<HealthConnectView>(view) {


    suspend fun checkPermissionsAndRun(
        permissionLauncher:  ActivityResultLauncher<Set<String>>?
    ) {

        val granted = healthConnectManager.client.permissionController.getGrantedPermissions()

        // The request is launched only when a required permission is missing. A null launcher
        // means no request is made.
        if (!granted.containsAll(healthConnectManager.permissions)) {
            permissionLauncher?.launch(
                healthConnectManager.permissions
            )

        }

    }

    companion object {
        @JvmStatic
        fun findRange(string: String, substring: String): Pair<Int, Int> {
            val start = string.indexOf(
                string = substring,
                startIndex = 0,
                ignoreCase = false
            )
            // The end is exclusive, so "Read policy" with "policy" gives (5, 11). If the substring
            // is absent, start is -1 and the pair becomes (-1, length - 1).
            return Pair(start, start + substring.length)
        }
    }
}
