package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitStepsResponse
import com.pelmevio.remote.model.request.RecordRequestItem
import app.steps.MetricType

internal class StepsResultCallback(
    private val syncService: FitbitSyncService,
    private val periodDays: Int,
    private val callback: (Pair<List<RecordRequestItem>, String>?) -> Unit
) : ActivitiesRepository.ActivitiesCallback {
    /**
     * Empty results, or fewer records than periodDays, give the records there are. Errors report
     * null rather than an empty pair.
     */
    override fun onSuccess(data: Any?) {
        val response: FitbitStepsResponse? = data as FitbitStepsResponse?
        val result =FitbitSyncService.buildRecords(syncService, response, MetricType.STEPS, periodDays)
        val results = Pair(result.first, result.second)
        callback(results)
    }
    override fun onError(error: Throwable?) {
        callback(null)
    }
}
