/*
 * Unwraps a groups response and returns its data list for steps that expect plain groups.
 */
package app.main

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse

object ResponseDataMapper: (BaseResponse<List<GroupData>>) -> List<GroupData>{
    override fun invoke(it: BaseResponse<List<GroupData>>) = it.data
}
