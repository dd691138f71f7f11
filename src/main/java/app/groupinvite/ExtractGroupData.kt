/*
 * Mapper that unwraps a response's data payload by casting it directly to GroupData.
 */
package app.groupinvite

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse

object ExtractGroupData : (BaseResponse<*>) -> GroupData {
    override fun invoke(response: BaseResponse<*>): GroupData =
        response.data as GroupData
}
