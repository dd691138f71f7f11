/*
 * Passes the summary's step count to the callback. A missing response, summary or count gives 0,
 * and so does any error.
 */
package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitActivitiesResponse

internal class StepsCallback(
    private val callback: (Int) -> Unit
) : ActivitiesRepository.ActivitiesCallback {
    override fun onSuccess(data: Any?) {
        val response: FitbitActivitiesResponse? = data as FitbitActivitiesResponse?
        nq.a_2.d("Fitbit").a("StepsLog: ${response?.summary?.steps}")
        callback(response?.summary?.steps ?: 0)
    }
    override fun onError(error: Throwable?) {
        nq.a_2.d("Fitbit").a("StepsLog error: $error")
        callback(0)
    }
}
