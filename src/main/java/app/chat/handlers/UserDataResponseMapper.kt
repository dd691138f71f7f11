package app.chat.handlers

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

/**
 * The cast throws when data is null or not UserData.
 */
object UserDataResponseMapper : (BaseResponse) -> UserData {
    override fun invoke(response: BaseResponse): UserData = response.data as UserData
}
