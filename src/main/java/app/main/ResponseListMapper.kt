/*
 * Does the same unwrapping as the data mapper and returns the group list held in a response's
 * data.
 */
package app.main

import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.response.BaseResponse

    object ResponseListMapper : (BaseResponse<List<GroupData>>) -> List<GroupData> {
        override fun invoke(it: BaseResponse<List<GroupData>>) = it.data
    }
