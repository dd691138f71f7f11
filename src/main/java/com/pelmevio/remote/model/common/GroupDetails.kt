/*
 * Pairs one user, held as me, with one group's data.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep

@Keep data class GroupDetails(
    val me: UserData,
    val groupDetails: GroupData
)
