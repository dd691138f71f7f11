// Stand-in for the Health Connect provider: the granted permissions and the records that tests and tries put in, held in memory.
package b1

object HealthConnectStore {
    @Volatile
    var sdkStatus: Int = 3

    val grantedPermissions: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    val records: MutableList<n1.Record> = java.util.Collections.synchronizedList(ArrayList())
}
