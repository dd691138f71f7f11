/*
 * Describes a created group: its activity targets, check day, duration, join code, prize, name,
 * icon and admin.
 */
package com.pelmevio.remote.model.response

import androidx.annotation.Keep
import json.JsonName

/**
 * Every property is a nullable var, so each one may be null and callers must check before use.
 */
@Keep
data class CreateGroupResponse(
    @JsonName("goal") var goal: Int?,
    @JsonName("steps") var steps: Int?,
    @JsonName("floors") var floors: Int?,
    @JsonName("water") var water: Int?,
    @JsonName("checkday") var checkDay: Int?,
    @JsonName("duration") var duration: Int?,
    @JsonName("id") var id: Int?,
    @JsonName("code") var code: String?,
    @JsonName("prize") var prize: String?,
    @JsonName("name") var name: String?,
    @JsonName("admin_id") var adminId: Int?,
    @JsonName("icon") var icon: String?,
)
