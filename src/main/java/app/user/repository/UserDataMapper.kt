/*
 * Converts a stored user entity back into the remote UserData model, field by field, for
 * observeUsers.
 */
package app.user.repository

import com.pelmevio.remote.model.common.UserData
import model.user.UserEntity

class UserDataMapper(private val repository: UserRepository) : (UserEntity) -> UserData {

  override fun invoke(user: UserEntity): UserData {
    // Only evaluated; the conversion itself is done inline below.
    repository.userCacheGateway
    // No isMe value is carried over, and bmi is copied straight from the entity rather than
    // recomputed, unlike saveUser, which takes it from getUserBmi.
    return UserData(
        id = user.userId,
        email = user.email,
        confirmed = user.confirmed,
        photo = user.photo,
        firstName = user.firstName,
        lastName = user.lastName,
        birthDate = user.birthDate,
        gender = user.gender,
        weight = user.weight,
        weightPrivate = user.weightPrivate,
        height = user.height,
        metrics = user.metrics,
        messagesIndexes = user.messagesIndexes,
        bmi = user.bmi,
        source = user.source,
        createdAt = user.createdAt
    )
  }
}
