/*
 * Carries one user's profile record as plain fields, and showConnectionInfo reads photo,
 * following, followers and follow from it. photo, bmi, height and weight are nullable. facebookId,
 * googleId and resetCodeTime are typed Any, so their contents are not fixed. messagesIndex is the
 * only var field.
 */
package com.pelmevio.screens.peltedor

import androidx.annotation.Keep
import data.messages.MessageIndexes

@Keep
data class ConnectionInfoResponse(
        val birthdate: String, val bmi: Float?,
        val confirmed: Boolean,
        val createdAt: String,
        val email: String,
        val facebookId: Any,
        val firstName: String,
        val follow: Boolean,
        val followers: Int,
        val following: Int,
        val gender: String,
        val googleId: Any,
        val height: Float?,
        val id: Int,
        val lastName: String,
        var messagesIndex: MessageIndexes,
        val metrics: String,
        val onTrial: Boolean,
        val photo: String?,
        val resetCodeTime: Any,
        val roleId: Int,
        val source: String,
        val updatedAt: String,
        val weight: Float?,
        val weightPrivate: Boolean
)
