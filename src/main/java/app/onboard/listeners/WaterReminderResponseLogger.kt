/*
 * Success side effect that serialises the reminder response to JSON with Gson and passes the text
 * to a_2.a.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.request.WaterReminderResponse
import com.google.gson.Gson
import nq.a_2

object WaterReminderResponseLogger : (WaterReminderResponse) -> Unit {
    override fun invoke(response: WaterReminderResponse) {
        a_2.a("Request: Successs: " + Gson().toJson(response))
    }
}
