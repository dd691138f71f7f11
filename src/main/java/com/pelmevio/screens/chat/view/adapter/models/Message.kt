/*
 * Defines the sealed Message hierarchy of chat entries. Payload-free kinds are singleton objects,
 * and kinds with data are data classes whose properties are filled from JSON through Gson's
 * @SerializedName keys. Because the hierarchy is sealed, a `when` over Message can cover every
 * subtype without an else branch.
 */
package com.pelmevio.screens.chat.view.adapter.models

import androidx.annotation.Keep
import com.pelmevio.screens.chat.models.MemberMedals
import com.google.gson.annotations.SerializedName

@Keep
sealed class Message {

    /**
     * Objects are singletons, so these kinds are matched by identity and carry no fields.
     */
    object ChatCheck : Message()

    object ChatBefore : Message()

    object ChatCheckAfter : Message()

    object ChatCheckEvening : Message()

    object ChatCheckDayNext : Message()

    object ChatEveningAfterFirst : Message()

    object ChatEveningAfter : Message()

    /**
     * Gson fills fields by reflection, so a missing members key can leave this non-null list null
     * at runtime.
     */
    @Keep
    data class ChatAfter(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("members")
        val members: List<MemberMedals>
    ) : Message()

    @Keep
    data class ChatCheckMorning(
        @SerializedName("weekDay")
        val weekDay: Int?,
        @SerializedName("lastDay")
        val lastDay: String?
    ) : Message()

    /**
     * Holds the same fields as ChatCheckMorning in reverse order; Gson matches by key, but
     * positional construction and destructuring differ between the two.
     */
    @Keep
    data class ChatCheckMiddle(
        @SerializedName("lastDay")
        val lastDay: String?,
        @SerializedName("weekDay")
        val weekDay: Int?
    ) : Message()

    /**
     * Both fields are non-nullable here, unlike the other winners fields.
     */
    @Keep
    data class ChatEnd(
        @SerializedName("winners")
        val winners: String,
        @SerializedName("prize")
        val prize: String
    ) : Message()

    @Keep
    data class ChatStatusSteps(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("losers")
        val losers: String?
    ) : Message()

    @Keep
    data class ChatStatusFloors(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("losers")
        val losers: String?
    ) : Message()

    @Keep
    data class ChatFloorsMorning(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("members")
        val members: List<MemberMedals>
    ) : Message()

    @Keep
    data class ChatStepsMorning(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("members")
        val members: List<MemberMedals>
    ) : Message()

    @Keep
    data class ChatWaterMorning(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("members")
        val members: List<MemberMedals>
    ) : Message()

    @Keep
    data class ChatWeightMorning(
        @SerializedName("winners")
        val winners: String?,
        @SerializedName("members")
        val members: List<MemberMedals>
    ) : Message()

    /**
     * The JSON key stays "checkday" in lower case, so the Kotlin property can be renamed without
     * breaking parsing.
     */
    @Keep
    data class CreateGroup(
        @SerializedName("goal")
        val goal: Int,
        @SerializedName("lastDate")
        val lastDate: String,
        @SerializedName("checkday")
        val checkDay: Int?
    ) : Message()

    @Keep
    data class UserMessage(
        @SerializedName("message")
        val message: String
    ) : Message()

}
