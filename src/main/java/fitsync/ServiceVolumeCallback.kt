package fitsync

import com.google.android.gms.fitness.data.DataSet
import com.pelmevio.syncUserData.service.SyncUserDataService

/**
 * Hands today's hydration to onGlasses as whole 250 ml glasses, then lets the sync service stop.
 */
class ServiceVolumeCallback(
    private val service: SyncUserDataService,
    private val onGlasses: (Int) -> Unit
) : (DataSet?) -> Unit {
    override fun invoke(dataSet: DataSet?) {
        if (dataSet != null) {
            onGlasses(VolumeCallback.glasses(dataSet))
        }
        service.stopSelfAndForeground()
    }
}
