/*
 * Holds one group challenge read from the JSON keys named by FieldName, with its members, last
 * chat message and weekly targets. isSelected has no FieldName and defaults to false. The helper
 * methods below derive the challenge status from timeLeft, the start and end dates, and goal.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import json.FieldName
import java.io.Serializable

@Keep data class GroupData(
    @field:FieldName("id") var id: Int?,
    @field:FieldName("admin_id") var adminId: Int?,
    @field:FieldName("inviteUrl") var inviteUrl: String?,
    @field:FieldName("name") var name: String?,
    @field:FieldName("icon") var icon: String?,
    @field:FieldName("goal") var goal: Int?,
    @field:FieldName("steps") var steps: Int?,
    @field:FieldName("floors") var floors: Int?,
    @field:FieldName("water") var water: Int?,
    @field:FieldName("checkday") var weightDay: Int?,
    @field:FieldName("duration") var duration: Int?,
    @field:FieldName("start") var startDate: String?,
    @field:FieldName("end") var endDate: String?,
    @field:FieldName("prize") var prize: String?,
    @field:FieldName("members") var members: List<UserData>?,
    @field:FieldName("timeleft") var timeLeft: Int?,
    @field:FieldName("chat") var chat: String?,
    @field:FieldName("lastmessage") var lastMessage: ChatMessage?,
    @field:FieldName("weeklyTarget") var weeklyTarget: Float?,
    @field:FieldName("prevWeeklyTarget") var prevWeeklyTarget: Float?,
    @field:FieldName("currentWeek") var currentWeek: Int?,
    @field:FieldName("active") val active: Boolean,
    @field:FieldName("createdAt") val createdAt: Long,
    @field:FieldName("daysSinceStarted") val daysSinceStarted: Int?,
    var isSelected: Boolean = false,
) : Serializable {
    /**
     * A null timeLeft counts as not ended, and only a value of exactly 0 returns true.
     */
    fun hasEndedChallenge() = timeLeft?.run { this == 0 } ?: false

    /**
     * Returns true only when both dates are non-null and non-empty, so a missing end date also
     * means not started.
     */
    fun hasStartedChallenge() = !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()

    /**
     * Requires goal to be set, because a null goal throws NullPointerException here.
     */
    fun hasToKeepFit() = goal!! == 0

    companion object {
        private const val serialVersionUID = -19088L
    }
}
