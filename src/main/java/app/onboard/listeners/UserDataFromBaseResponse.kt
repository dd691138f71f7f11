/*
 * Casts a response's data payload to UserData; a null or different payload makes the cast throw
 * and fail the stream.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object UserDataFromBaseResponse : (BaseResponse<*>) -> UserData {
    override fun invoke(response: BaseResponse<*>): UserData {
        return response.data as UserData
    }
}
