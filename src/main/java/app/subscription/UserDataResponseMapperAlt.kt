/*
 * Maps a response exactly as UserDataResponseMapper does, returning the response's data field
 * unchanged.
 */
package app.subscription

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object UserDataResponseMapperAlt : (BaseResponse<UserData>) -> UserData {
    override fun invoke(response: BaseResponse<UserData>): UserData = response.data
}
