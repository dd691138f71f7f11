/*
 * Turns an activities response into the summary's caloriesOut. A missing response, summary or
 * value gives 0, and so does any error.
 */
package app.fitbit

import com.pelmevio.fitbit.api.models.FitbitActivitiesResponse

internal class CaloriesCallback(
    private val callback: (Int) -> Unit
) : ActivitiesRepository.ActivitiesCallback {
    override fun onSuccess(data: Any?) {
        val response: FitbitActivitiesResponse? = data as FitbitActivitiesResponse?
        callback(response?.summary?.caloriesOut ?: 0)
    }
    override fun onError(error: Throwable?) {
        callback(0)
    }
}
