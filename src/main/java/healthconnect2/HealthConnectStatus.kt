/*
 * Contract for reading and recording whether Health Connect is treated as connected.
 */
package healthconnect2

interface HealthConnectStatus {
    fun isConnected(): Boolean
    fun setConnected(connected: Boolean)
}
