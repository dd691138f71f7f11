/*
 * Unwraps a generic API response into its dashboard payload by casting it. Any other payload type
 * throws ClassCastException.
 */
package app.groupdetails

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.remote.model.response.DashboardResponse

object DashboardExtractor : (BaseResponse<*>) -> DashboardResponse {
    override fun invoke(response: BaseResponse<*>) = response.data as DashboardResponse
}
