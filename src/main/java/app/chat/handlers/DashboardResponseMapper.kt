/*
 * Unwraps the dashboard from its response envelope; the cast throws if data is null or of another
 * type.
 */
package app.chat.handlers

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.DashboardResponse

object DashboardResponseMapper : (BaseResponse<DashboardResponse>) -> DashboardResponse {
    override fun invoke(response: BaseResponse<DashboardResponse>): DashboardResponse = response.data as DashboardResponse
}
