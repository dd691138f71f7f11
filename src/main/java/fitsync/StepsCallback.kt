/*
 * Turns a Google Fit step DataSet into an int for onSteps. A null set means the read failed and is
 * reported, an empty one gives 0, and otherwise the first point's step field is used.
 */
package fitsync

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.pelmevio.syncUserData.service.BackgroundSync

/**
 * Hands today's step total to onSteps; a failed read is reported instead.
 */
class StepsCallback(
    private val sync: BackgroundSync,
    private val onSteps: (Int) -> Unit
) : (DataSet?) -> Unit {
    override fun invoke(dataSet: DataSet?) {
        if (dataSet == null) {
            sync.reporter.report("Steps could not be read")
            return
        }
        onSteps(if (dataSet.dataPoints.isEmpty()) 0 else dataSet.dataPoints[0].getValue(Field.FIELD_STEPS).asInt())
    }
}
