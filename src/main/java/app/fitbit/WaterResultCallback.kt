package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitWaterResponse
import com.pelmevio.remote.model.request.RecordRequestItem
import app.steps.MetricType

internal class WaterResultCallback(
    private val syncService: FitbitSyncService,
    private val periodDays: Int,
    private val callback: (Pair<List<RecordRequestItem>, String>?) -> Unit
) : ActivitiesRepository.ActivitiesCallback {
    /**
     * A null response gives no water records, and fewer records than periodDays give the records
     * there are. Errors report null.
     */
    override fun onSuccess(data: Any?) {
        val response: FitbitWaterResponse? = data as FitbitWaterResponse?
        val result =FitbitSyncService.buildRecords(syncService, response, MetricType.WATER, periodDays)
        val results = Pair(result.first, result.second)
        callback(results)
    }
    override fun onError(error: Throwable?) {
        callback(null)
    }
}
