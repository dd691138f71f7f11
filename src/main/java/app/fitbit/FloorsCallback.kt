/*
 * Passes the summary's floors count to the callback. A missing response, summary or count gives 0,
 * and so does a failed request.
 */
package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitActivitiesResponse

internal class FloorsCallback(
    private val callback: (Int) -> Unit
) : ActivitiesRepository.ActivitiesCallback {
    override fun onSuccess(data: Any?) {
        val response: FitbitActivitiesResponse? = data as FitbitActivitiesResponse?
        nq.a_2.d("Fitbit").a("FloorsLog: $response")
        callback(response?.summary?.floors ?: 0)
    }
    override fun onError(error: Throwable?) {
        nq.a_2.d("Fitbit").a("FloorsLog error: $error")
        callback(0)
    }
}
