/*
 * After a time zone update succeeds, logs the response as JSON and stores its timezone in the
 * interactor's preferences under user_time_zone.
 */
package app.dashboard

import com.pelmevio.remote.model.common.TimeZoneData
import json.JsonSerializer
import nq.Logger

class TimeZoneUpdateLogger(private val presenter: DashboardPresenter):
    Function1<TimeZoneData,Unit> {
    override fun invoke(timeZoneData: TimeZoneData) {
        Logger.log(" updateUserTimeZone: Success: ${JsonSerializer().toJson(timeZoneData)}")
        val preference = presenter.interactor.preference
        // A null timezone is stored as an empty string, so the preference is always written.
        val timezone = timeZoneData.timezone ?: ""
        Logger.log("setUserTimeZone: $timezone")
        preference.putString("user_time_zone", timezone)
    }
}
