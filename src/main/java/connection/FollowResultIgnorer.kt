/*
 * No-op success callback, so the follow response passes through the Single unchanged.
 */
package connection

import com.pelmevio.remote.model.response.BaseResponse

object FollowResultIgnorer : (BaseResponse<*>) -> Unit {

    override fun invoke(value: BaseResponse<*>) {
        // Ignore the result
    }
}
