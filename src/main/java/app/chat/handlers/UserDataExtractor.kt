package app.chat.handlers

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

/**
 * Unwraps user data from the response; the cast throws when data is null or of another type.
 */
object UserDataExtractor : (BaseResponse<UserData>) -> UserData {
    override fun invoke(response: BaseResponse<UserData>): UserData = response.data as UserData
}
