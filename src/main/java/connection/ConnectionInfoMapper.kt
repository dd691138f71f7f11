/*
 * Unwraps a response's payload as connection info, for the load in ConnectionPresenter.followUser.
 */
package connection

import com.pelmevio.remote.model.response.BaseResponse
import com.pelmevio.screens.peltedor.ConnectionInfoResponse

object ConnectionInfoMapper : (BaseResponse<*>) -> ConnectionInfoResponse {

    override fun invoke(response: BaseResponse<*>): ConnectionInfoResponse {
        // The cast throws if the payload is null or another type.
        return response.data as ConnectionInfoResponse
    }
}
