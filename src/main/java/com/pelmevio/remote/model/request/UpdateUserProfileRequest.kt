/*
 * Holds optional profile fields for an update request, each null by default so unset fields differ
 * from set ones; the check methods read that null state to judge what changed and whether the
 * profile is complete.
 */
package com.pelmevio.remote.model.request

import androidx.annotation.Keep
import ik.b_2
import java.io.File

@Keep
data class UpdateUserProfileRequest(
    @b_2("email")
    var email: String? = null,
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null,
    @b_2("birthdate")
    var birthDate: String? = null,
    @b_2("gender")
    var gender: String? = null,
    @b_2("weight")
    var weight: Float? = null,
    @b_2("weightPrivate")
    var weightPrivate: Boolean? = null,
    @b_2("height")
    var height: Float? = null,
    @b_2("metrics")
    var metrics: String? = null,
    @b_2("fcm_token")
    var fcmToken: String? = null,
    @b_2("source")
    var source: String? = null,
    @b_2("waterReminder")
    var waterReminder: Boolean? = null,
    @Transient
    var userAvatar: File? = null,
    @Transient
    var googleFitSync: Boolean = false
) {
    /**
     * A non-null file counts as a new avatar, whatever its contents.
     */
    fun hasChangedAvatar(): Boolean = userAvatar != null

    // First and last name count as changed whenever they are set, even if empty.
    fun hasChangedBasicInfo(): Boolean = firstName != null ||
            lastName != null ||
            !birthDate.isNullOrEmpty() ||
            !gender.isNullOrEmpty() ||
            weightPrivate != null ||
            height != null

    /**
     * Email, weight, metrics, token, source or reminder changes alone never make this true.
     */
    fun hasAnyChanges(): Boolean = hasChangedAvatar() || hasChangedBasicInfo()

    /**
     * Uses only its two arguments and no field of this request.
     */
    fun hasReminderDailyChanges(
        fitnessTrackerChanges: Boolean,
        reminderTurnedOff: Boolean
    ): Boolean = fitnessTrackerChanges || reminderTurnedOff

    /**
     * Unlike hasChangedBasicInfo, empty names count as missing here; weight is not required.
     */
    fun hasProfileCompleted(isV2Feature: Boolean): Boolean = !firstName.isNullOrEmpty() &&
            !lastName.isNullOrEmpty() &&
            !birthDate.isNullOrEmpty() &&
            !gender.isNullOrEmpty() &&
            height != null
}
