/*
 * Casts a response's data payload to WaterReminderResponse; a null or different payload makes the
 * cast throw and fail the stream.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.request.WaterReminderResponse
import com.pelmevio.remote.model.response.BaseResponse

object WaterReminderFromResponse : (BaseResponse<*>) -> WaterReminderResponse {
    override fun invoke(response: BaseResponse<*>): WaterReminderResponse {
        return response.data as WaterReminderResponse
    }
}
