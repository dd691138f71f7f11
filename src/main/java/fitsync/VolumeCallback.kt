package fitsync

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.pelmevio.syncUserData.service.BackgroundSync

/**
 * Hands today's hydration to onGlasses as whole 250 ml glasses; a failed read is reported instead.
 */
class VolumeCallback(
    private val sync: BackgroundSync,
    private val onGlasses: (Int) -> Unit
) : (DataSet?) -> Unit {
    override fun invoke(dataSet: DataSet?) {
        if (dataSet == null) {
            sync.reporter.report("Hydration could not be read")
            return
        }
        onGlasses(glasses(dataSet))
    }

    companion object {
        /**
         * FIELD_VOLUME is in litres: 1.3 L gives 1300 / 250 = 5.2, floored to 5.
         */
        fun glasses(dataSet: DataSet): Int =
            if (dataSet.dataPoints.isEmpty()) 0
            else Math.floor(dataSet.dataPoints[0].getValue(Field.FIELD_VOLUME).asFloat().toDouble() * 1000 / 250).toInt()
    }
}
