// Stand-in for Health Connect's HealthConnectClient under its obfuscated name: c(), also permissionController, is the permission controller, d() readRecords, b() aggregateGroupByPeriod; b_2 is its companion.
package b1

import android.content.Context

interface a_2 {
    fun c(): PermissionController

    val permissionController: PermissionController get() = c()

    suspend fun <T : n1.Record> d(request: p1.b_2<T>): ReadRecordsResponse<T>

    suspend fun b(request: p1.a_2): List<AggregationResultGroupedByPeriod>

    companion object {
        const val ACTION_HEALTH_CONNECT_SETTINGS = b_2.b
    }

    object b_2 {
        const val b = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"

        /** getSdkStatus: 1 unavailable, 2 provider update required, 3 available. */
        fun a(context: Context, providerPackageName: String): Int = HealthConnectStore.sdkStatus
    }
}
