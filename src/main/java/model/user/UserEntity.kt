/*
 * Holds a user's profile as public fields for Java callers. Only id, email, confirmed, isMe,
 * message indexes, bmi and source are required, and isMe is the only field that can change after
 * creation.
 */
package model.user

import data.messages.MessageIndexes

data class UserEntity(
    @JvmField
    val userId: Int,
    @JvmField
    val email: String,
    @JvmField
    val confirmed: Boolean,
    @JvmField
    val photo: String?,
    @JvmField
    val firstName: String?,
    @JvmField
    val lastName: String?,
    @JvmField
    val birthDate: String?,
    @JvmField
    val gender: String?,
    @JvmField
    val weight: Float?,
    @JvmField
    val weightPrivate: Boolean?,
    @JvmField
    val height: Float?,
    @JvmField
    val metrics: String?,
    @JvmField
    var isMe: Int,
    @JvmField
    val messagesIndexes: MessageIndexes,
    @JvmField
    val bmi:Float,
    @JvmField
    val source: String,
    @JvmField
    val createdAt: String?
)
