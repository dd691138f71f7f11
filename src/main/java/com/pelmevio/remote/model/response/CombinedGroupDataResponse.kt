/*
 * Bundles the user with one group's data so callers receive both as one value.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import com.pelmevio.remote.model.common.GroupData
import com.pelmevio.remote.model.common.UserData

@Keep
data class CombinedGroupDataResponse(
    val user: UserData,
    val groupData: GroupData,
)
