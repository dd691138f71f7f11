/*
 * Holds one steps record; unlike the other record types every field is nullable.
 */
package healthconnect

import java.time.ZonedDateTime

data class StepsData(
    val stepsCount : Long?,
    val id: String?,
    val startTime: ZonedDateTime?,
    val endTime: ZonedDateTime?,
    val sourceAppInfo: HealthConnectAppInfo?
)
