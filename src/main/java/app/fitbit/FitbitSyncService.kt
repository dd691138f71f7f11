/*
 * Reads Fitbit data for the app. It checks granted scopes on the stored token and fetches water
 * logs over a day range, averaging them per day. It also turns steps, floors or water responses
 * into date-ordered records. One instance is published through the companion's instance field,
 * which JalneZaWebViewClient reads on redirect, and getInstance throws until that field is set.
 */
package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitFloorsResponse
import com.pelmevio.fitbit.api.models.FitbitStepsResponse
import com.pelmevio.fitbit.api.models.FitbitWaterResponse
import com.pelmevio.remote.model.request.RecordRequestItem
import app.steps.MetricType
import app.util.DateUtils2 as DateUtils
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class FitbitSyncService(private val context: FitbitConfig) {
    /**
     * JalneZaWebViewClient passes the redirect URI to this object's handleRedirectUri.
     */
    internal val tokenManager = JalneZaManager(context)
    @JvmField
    val apiClient = ActivitiesRepository()

    fun hasScope(scope: DataCategory): Boolean {
        val token = tokenManager.getTokenStore().getToken()
        // This is a case-insensitive substring test of the enum name against the token's scope
        // string. A category named ACTIVITY matches scope "activity sleep", and a name inside a
        // longer scope word matches too. No token or no scope gives false.
        return token?.scope?.contains(scope.name, ignoreCase = true) ?: false
    }

    /**
     * Requests the last periodDays days, today included. Without a token it reports 0 through
     * onError and makes no request.
     */
    fun fetchWaterIntake(
        periodDays: Int,
        callback: (Int) -> Unit
    ) {
        val waterCallback = WaterLogCallback(periodDays, callback)
        // Here the token is read through apiClient, while hasScope reads it through tokenManager.
        if (apiClient.getTokenStore().getToken() != null) {
            // The range starts periodDays - 1 days before now and ends today, so periodDays 7
            // covers six past days plus today.
            val disposable = hm.w_2.m0(
                apiClient.dataService.value.getWater(
                    ActivitiesRepository.formatDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(periodDays - 1L)),
                    ActivitiesRepository.formatDate(System.currentTimeMillis())
                )
            )
                .observeOn(sm.a_2.a())
                .doOnSuccess(p9.g_2(2, WaterSuccessHandler(waterCallback)))
                .doOnError(p9.d_2(2, WaterErrorHandler(waterCallback)))
                .subscribe()
            // The subscription is kept in apiClient.disposables rather than dropped.
            apiClient.disposables.add(disposable)
        } else {
            waterCallback.onError(null)
        }
    }

    internal class WaterLogCallback(
        private val periodDays: Int,
        private val callback: (Int) -> Unit
    ) : ActivitiesRepository.ActivitiesCallback {
        override fun onSuccess(data: Any?) {
            val response: FitbitWaterResponse? = data as FitbitWaterResponse?
            nq.a_2.d("Fitbit").a("WaterLog: $response")
            // A null response gives a total of 0.0.
            val total = response?.list?.sumOf { it.value } ?: 0.0
            // The total is averaged per day and floored: 5000 over periodDays 7 is 714.28,
            // reported as 714.
            callback(
                if (total == 0.0) 0 else Math.floor(total / periodDays ).toInt()
            )
        }
        override fun onError(error: Throwable?) {
            nq.a_2.d("Fitbit").a("WaterLog error: $error")
            callback(0)
        }
    }

    companion object {
        /**
         * Read by JalneZaWebViewClient, which throws if this is still null when the redirect
         * arrives.
         */
        @JvmField
        var instance: FitbitSyncService? = null

        fun getInstance(): FitbitSyncService = instance ?: throw IllegalStateException("Fitbit not initialized")

        /**
         * Returns up to periodResponse of the newest records in ascending date order, paired with
         * the newest record's value. STEPS and FLOORS copy each day's count. WATER divides each
         * day's value by 250 and floors it. A null response, a response of the wrong class, or any
         * other type gives an empty list and an empty string.
         */
        internal fun buildRecords(service: FitbitSyncService, response: Any?, type: MetricType, periodResponse: Int) : Pair<List<RecordRequestItem>, String>{
            val records = mutableListOf<RecordRequestItem>()
            when (type) {
                MetricType.STEPS -> {
                    if (response == null || response is FitbitStepsResponse){
                        (response as FitbitStepsResponse?)?.stepsListResponse?.forEachIndexed { _, stepsData ->
                            val metricValue = "${MetricType.STEPS}".lowercase()
                            val value = stepsData.stepsCount
                            val date = DateUtils.toNoonUtcString(stepsData.date)
                            // Every record gets the source string "11".
                            val source = 11.toString()
                            records.add(RecordRequestItem(metricValue, value, date, source))
                        }
                    }
                }
                MetricType.FLOORS ->{
                    if (response == null || response is FitbitFloorsResponse){
                        (response as FitbitFloorsResponse?)?.stepsListResponse?.forEachIndexed { _, stepsData ->
                            val metricValue = "${MetricType.FLOORS}".lowercase()
                            val value = stepsData.stepsCount
                            val date = DateUtils.toNoonUtcString(stepsData.date)
                            val source = 11.toString()
                            records.add(RecordRequestItem(metricValue, value, date, source))
                        }
                    }
                }
                MetricType.WATER -> {
                    if (response is FitbitWaterResponse){
                        response.list.forEachIndexed { _, water ->
                            val metricValue = "${MetricType.WATER}".lowercase()
                            // For example, 600 gives "2" and 249 gives "0".
                            val value = "${if (water.value == 0.0) 0 else floor(water.value / 250).toInt()}"
                            val date = DateUtils.toNoonUtcString(water.date)
                            val source = 11.toString()
                            records.add(RecordRequestItem(metricValue, value, date, source))
                        }
                    }
                }
                else ->{
                    nq.a_2.d("Fitbit").a("no response")
                }
            }
            // Records are sorted ascending by date string, so lastOrNull below is the record with
            // the greatest date.
            if(records.size > 1 ) records.sortWith(RecordDateSortComparator<RecordRequestItem>())
            // With no records the value string is empty.
            val value = records.lastOrNull()
            val subRecords = mutableListOf<RecordRequestItem>()
            nq.a_2.d("periodResponse").a("value is $periodResponse")
            // Walks back from the newest record. With 10 records and periodResponse 7, it takes
            // indices 9 down to 3. periodResponse 0 takes none. A value above size takes all
            // records.
            for(i in (records.size - 1).downTo(maxOf(records.size - periodResponse, 0))){
                subRecords.add(records[i])
            }
            // Walking back left subRecords newest first, so this re-sorts them ascending.
            if(subRecords.size > 1 ) subRecords.sortWith(RecordDateComparator<RecordRequestItem>())
            val result = Pair(subRecords, value?.value ?: "")
            nq.a_2.d("fitbitResponse").a("value is ${hk.i_2().h(result)}")
            return result
        }
    }
}
