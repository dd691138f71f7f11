/*
 * Describes a chat payload with an optional winners string and per-member medal totals, in the
 * same shape as ChatFloorsMorning.
 */
package com.pelmevio.screens.chat.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class ChatStepsMorning(
    @JsonName("winners")
    val winners: String?,
    @JsonName("members")
    val members: List<MemberMedals>
)
