/*
 * Unwraps group data for ChatRepository; the cast throws when data is null or of another type.
 */
package app.chat.handlers

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse

object GroupDataResponseMapper : (BaseResponse<GroupData>) -> GroupData {
    override fun invoke(response: BaseResponse<GroupData>): GroupData = response.data as GroupData
}
