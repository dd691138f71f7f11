/*
 * Casts a generic response's data to WaterReminderResponse, throwing if that data is null or of
 * another type.
 */
package accountedit

import com.pelmevio.remote.model.request.WaterReminderResponse
import com.pelmevio.remote.model.response.BaseResponse

internal object WaterReminderMapper {
    operator fun invoke(response: BaseResponse<*>): WaterReminderResponse =
        response.data as WaterReminderResponse
}
