// Stand-in for Health Connect's PermissionController: e() getGrantedPermissions, a() revokeAllPermissions.
package b1

class PermissionController internal constructor() {
    suspend fun e(): Set<String> = synchronized(HealthConnectStore.grantedPermissions) {
        HealthConnectStore.grantedPermissions.toSet()
    }

    suspend fun a() {
        HealthConnectStore.grantedPermissions.clear()
    }
}
