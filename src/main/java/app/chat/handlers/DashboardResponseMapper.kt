package app.chat.handlers

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.DashboardResponse

/**
 * The cast throws when data is null or not DashboardResponse.
 */
object DashboardResponseMapper : (BaseResponse) -> DashboardResponse {
    override fun invoke(response: BaseResponse): DashboardResponse = response.data as DashboardResponse
}
