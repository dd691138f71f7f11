/*
 * Unwraps a social login response's data; a null data fails the cast, erroring the Single.
 */
package app.login

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object SignUpResponseMapper : (BaseResponse<UserData>) -> UserData {

    override fun invoke(resp: BaseResponse<UserData>): UserData = resp.data as UserData
}
