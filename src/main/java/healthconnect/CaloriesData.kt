/*
 * Holds one calories record with its id, time span and optional source app.
 */
package healthconnect

import java.time.ZonedDateTime

data class CaloriesData(
    val calories :Double,
    val id: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val sourceAppInfo: HealthConnectAppInfo?
)
