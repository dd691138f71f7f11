/*
 * Stores remote user data in the local database flagged as the current user, and streams the
 * current user back as UserData, converting it with UserDataMapper.
 */
package app.user.repository

import common.DataMapper
import com.pelmevio.cache.db.PelmeVioDatabase
import com.pelmevio.remote.model.common.UserData
import model.user.UserEntity

class UserRepository(
  val database: PelmeVioDatabase,
  val userCacheGateway: DataMapper
) {

  fun saveUser(userData: UserData) {
    // Only evaluated; the conversion itself is done inline below.
    userCacheGateway
    // createdAt is copied from userData along with the other fields.
    val userEntity = UserEntity(
        userId = userData.id,
        email = userData.email,
        confirmed = userData.confirmed,
        photo = userData.photo,
        firstName = userData.firstName,
        lastName = userData.lastName,
        birthDate = userData.birthDate,
        gender = userData.gender,
        weight = userData.weight,
        weightPrivate = userData.weightPrivate,
        height = userData.height,
        metrics = userData.metrics,
        isMe = 0,
        messagesIndexes = userData.messagesIndexes,
        bmi = userData.getUserBmi(),
        source = userData.source,
        createdAt = userData.createdAt
    )
    // isMe is 1 in the inserted row, whatever was passed to the constructor.
    userEntity.isMe = 1
    database.userDao()
        .insert(userEntity)
  }

  /**
   * Each emission of the DAO's current-user query is converted by a new UserDataMapper that holds
   * this repository.
   */
  fun observeUsers() = database.userDao()
      .getCurrentUser()
      .map(UserDataMapper(repository = this))
}
