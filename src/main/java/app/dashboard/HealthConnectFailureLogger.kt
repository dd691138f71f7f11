/*
 * Error handler that logs a failed Health Connect record sync under the History Sync Api tag.
 */
package app.dashboard

import nq.Logger

object HealthConnectFailureLogger: Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Logger.tag("History Sync Api").log("sync record api failure for health connect $throwable")
    }
}
