/*
 * Logs a water-reminder response as its JSON serialization, preceded by a success label.
 */
package accountedit

import com.pelmevio.remote.model.request.WaterReminderResponse
import hk.JsonSerializer
import nq.Logger

internal object WaterReminderLogger {
    operator fun invoke(response: WaterReminderResponse) {
        Logger.log("Request: Successs: " + JsonSerializer().serialize(response))
    }
}
