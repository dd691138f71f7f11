/*
 * Unwraps a current-user response's payload as UserData for the contact presenter's reset.
 */
package contactus

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object UserDataMapper : (BaseResponse<*>) -> UserData {

    override fun invoke(response: BaseResponse<*>): UserData {
        // The cast throws if the payload is null or another type.
        return response.data as UserData
    }
}
