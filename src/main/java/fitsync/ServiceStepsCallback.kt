package fitsync

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.pelmevio.syncUserData.service.SyncUserDataService

/**
 * Hands today's step total to onSteps, then lets the sync service stop.
 */
class ServiceStepsCallback(
    private val service: SyncUserDataService,
    private val onSteps: (Int) -> Unit
) : (DataSet?) -> Unit {
    override fun invoke(dataSet: DataSet?) {
        if (dataSet != null) {
            onSteps(if (dataSet.dataPoints.isEmpty()) 0 else dataSet.dataPoints[0].getValue(Field.FIELD_STEPS).asInt())
        }
        service.stopSelfAndForeground()
    }
}
