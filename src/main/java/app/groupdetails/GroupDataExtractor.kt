/*
 * Casts a generic API response's data to GroupData; any other payload type throws
 * ClassCastException.
 */
package app.groupdetails

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse

object GroupDataExtractor : (BaseResponse<*>) -> GroupData {
    override fun invoke(response: BaseResponse<*>) = response.data as GroupData
}
