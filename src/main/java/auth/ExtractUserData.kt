/*
 * Unwraps a registration response into its user data, for the map step of a Single.
 */
package auth

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

internal object ExtractUserData : (BaseResponse<UserData>) -> UserData {

    override fun invoke(response: BaseResponse<UserData>): UserData {
        return response.data
    }
}
