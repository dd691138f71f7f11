// Stand-in for Health Connect's PermissionController: e() getGrantedPermissions, a() revokeAllPermissions; its companion makes the permission request contract.
package b1

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PermissionController internal constructor() {
    suspend fun e(): Set<String> = granted()

    suspend fun getGrantedPermissions(): Set<String> = e()

    suspend fun a() {
        HealthConnectStore.grantedPermissions.clear()
    }

    companion object {
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            RequestPermissionsContract()
    }

    /**
     * Asks the provider for the permissions; the result is the requested ones that the store holds
     * as granted (tests grant by adding to HealthConnectStore.grantedPermissions).
     */
    private class RequestPermissionsContract : ActivityResultContract<Set<String>, Set<String>>() {
        override fun createIntent(context: Context, input: Set<String>): Intent =
            Intent("androidx.health.ACTION_REQUEST_PERMISSIONS")
                .putStringArrayListExtra("requested_permissions", ArrayList(input))

        override fun getSynchronousResult(context: Context, input: Set<String>): SynchronousResult<Set<String>>? {
            val granted = granted()
            return if (granted.containsAll(input)) SynchronousResult(input) else null
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Set<String> = granted()
    }
}

/** The permissions the store holds as granted, copied under its lock. */
private fun granted(): Set<String> = synchronized(HealthConnectStore.grantedPermissions) {
    HealthConnectStore.grantedPermissions.toSet()
}
