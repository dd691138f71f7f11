/*
 * Casts a generic API response's data to UserData; any other payload type throws
 * ClassCastException.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object UserDataExtractor : (BaseResponse<*>) -> UserData {
    override fun invoke(response: BaseResponse<*>) = response.data as UserData
}
