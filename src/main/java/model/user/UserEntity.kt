package model.user

import data.messages.MessageIndexes

/**
 * Plain value holder; isMe is the only mutable field, so everything else stays fixed once
 * constructed.
 */
data class UserEntity(
    val id: Int,
    val email: String,
    val confirmed: Boolean,
    val photo: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: String?,
    val gender: String?,
    val weight: Float?,
    val weightPrivate: Boolean?,
    val height: Float?,
    val metrics: String?,
    var isMe: Int,
    val messagesIndexes: MessageIndexes,
    val bmi:Float,
    val source: String,
    val createdAt: String?
)
