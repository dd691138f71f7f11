/*
 * Holds one user's profile as a Java-serializable record whose properties carry JSON key names,
 * and derives display and validation values from it. Most fields are nullable, and the helpers
 * turn those nulls into defaults: an empty name, a null unit system, a zero BMI or a true "no
 * weight". Only photo, waterReminder and lastSyncTime can be reassigned.
 */
package com.pelmevio.remote.model.common

import androidx.annotation.Keep
import app.units.UnitSystem
import com.pelmevio.remote.model.response.DashboardResponse
import data.messages.MessageIndexes
import json.JsonKey
import java.io.Serializable

@Keep
data class UserData(
    @JsonKey("id") val id: Int,
    @JsonKey("email") val email: String,
    @JsonKey("confirmed") val confirmed: Boolean,
    @JsonKey("photo") var photo: String?,
    @JsonKey("firstName") val firstName: String?,
    @JsonKey("lastName") val lastName: String?,
    @JsonKey("birthdate") val birthDate: String?,
    @JsonKey("gender") val gender: String?,
    @JsonKey("weight") val weight: Float?,
    @JsonKey("weightPrivate") val weightPrivate: Boolean?,
    @JsonKey("height") val height: Float?,
    @JsonKey("metrics") val metrics: String?,
    @JsonKey("jwt") val jwt: Token? = null,
    @JsonKey("dashboard") val dashboard: DashboardResponse? = null,
    @JsonKey("fcm_token") val fcmToken: Token? = null,
    @JsonKey("messagesIndex") val messagesIndexes: MessageIndexes = MessageIndexes(0),
    @JsonKey("bmi") private val bmi: Float?,
    @JsonKey("source") val source: String,
    @JsonKey("isNew") val isNew: Boolean?=false,
    @JsonKey("isSubscribed") val isSubscribed: Boolean?=false,
    @JsonKey("createdAt") val createdAt: String? = null,
    @JsonKey("followingIds") val followingIds: List<Int>? = null,
    @JsonKey("followerIds") val followerIds: List<Int>? = null,
    @JsonKey("waterReminder") var waterReminder: Boolean?=null,
    @JsonKey("lastSyncTime") var lastSyncTime: String? = null
) : Serializable {

    fun getFullName(): String {
        val first = firstName ?: ""
        val last = lastName
        // A space is added only when both parts exist: ("Ann", null) gives "Ann", (null, "Lee")
        // gives "Lee", ("Ann", "Lee") gives "Ann Lee".
        return if (last == null) first else "$first${if (first.isEmpty()) "" else " "}$last"
    }

    // "kg" selects the metric system; any other non-null value means imperial
    fun getMeasurementSystem(): UnitSystem? {
        // Unset metrics yield null, not a default system, so callers must handle that case.
        return if (metrics == null) {
            null
        } else if (metrics == "kg") {
            UnitSystem.METRIC
        } else {
            UnitSystem.IMPERIAL
        }
    }

    fun getUserBmi(): Float {
        // bmi is private, so this is its only reader; absence reads as 0.0f.
        return bmi?.toFloat() ?: 0.0f
    }

    fun hasNoRecordedWeight(): Boolean {
        // A null dashboard, graph or values list, or an empty list, all count as no recorded
        // weight.
        return dashboard?.graph?.values?.isEmpty() ?: true
    }

    /**
     * Weight itself is not required, but its privacy flag is, and a height of 0.0f fails like a
     * missing one.
     */
    fun isValid(): Boolean {
        return !(firstName.isNullOrEmpty() ||
                lastName.isNullOrEmpty() ||
                birthDate.isNullOrEmpty() ||
                gender.isNullOrEmpty() ||
                weightPrivate == null ||
                height == null || height == 0.0f ||
                metrics.isNullOrEmpty())
    }

    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID = -43L
    }
}
