/*
 * Unwraps a response's data as nullable UserData for the settings screen's current-user chain.
 */
package app.settings

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

object UserDataExtractor : Function1<BaseResponse<*>, UserData?> {
	override fun invoke(response: BaseResponse<*>): UserData? {
		return (response.data) as UserData?
	}
}
