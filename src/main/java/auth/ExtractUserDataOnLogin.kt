/*
 * Unwraps a social login response into its user data; used as the map step in socialSignUp.
 */
package auth

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

internal object ExtractUserDataOnLogin : (BaseResponse<UserData>) -> UserData {

    override fun invoke(response: BaseResponse<UserData>): UserData {
        return response.data
    }
}
