/*
 * Success callback that passes a fixed success message to a_2.c and does not use the response.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.request.WaterReminderResponse
import nq.a_2

object WaterReminderSuccessLogger : (WaterReminderResponse) -> Unit {
    override fun invoke(response: WaterReminderResponse) {
        a_2.c("updateWaterReminder Success")
    }
}
