/*
 * Persists a successful login response. The whole user goes to the repository, then the identity
 * fields and any non-null profile fields go to UserPrefs. Null fields are skipped, so earlier
 * values stay.
 */
package pelmevio.auth

import com.pelmevio.remote.model.common.UserData

class UserDataSaver(private val interactor: AuthInteractor) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        interactor.usersRepository.saveUser(userData)
        val preferences = interactor.preference
        // Only the jwt's token string is stored, as the access token.
        userData.jwt?.let { preferences.setAccessToken(it.token) }
        preferences.setUserId(userData.id)
        preferences.setEmail(userData.email)
        preferences.setUserData(userData)
        userData.createdAt?.let { preferences.putString("user_created_at", it) }
        userData.birthDate?.let { preferences.setBirthdate(it) }
        userData.height?.let { preferences.setHeight(it.toString()) }
        userData.firstName?.let { preferences.setFirstName(it) }
        userData.lastName?.let { preferences.setLastName(it) }
        userData.photo?.let { preferences.putString("user_photo", it) }
    }
}
