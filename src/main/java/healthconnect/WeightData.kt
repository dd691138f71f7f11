/*
 * Holds one weight reading at a single instant, with id and optional source app.
 */
package healthconnect

import health.Weight
import java.time.ZonedDateTime

data class WeightData(
    val weight :Weight,
    val id: String,
    val time: ZonedDateTime,
    val sourceAppInfo: HealthConnectAppInfo?
)
