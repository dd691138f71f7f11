/*
 * Unwraps a BaseResponse into its UserData payload, so it can be passed straight to map.
 */
package pelmevio.auth

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object ExtractUserData : (BaseResponse<UserData>) -> UserData {
    override fun invoke(response: BaseResponse<UserData>): UserData = response.data
}
