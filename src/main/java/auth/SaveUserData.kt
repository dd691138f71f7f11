/*
 * Success hook for credential registration. It saves the user in the repository and writes the
 * token, id, email, the whole object and any non-null profile fields into preferences.
 */
package auth

import com.pelmevio.remote.model.common.UserData

internal class SaveUserData(private val context: AuthDependencies) : (UserData) -> Unit {

    override fun invoke(userData: UserData) {
        with(context) {
            usersRepository.saveUser(userData)
            userData.jwt?.let { preference.setAccessToken(it.token) }
            preference.setUserId(userData.id)
            preference.setEmail(userData.email)
            preference.setUserData(userData)
            // Each nullable field is written only when present, so a null keeps the value stored
            // earlier.
            userData.createdAt?.let { preference.putString("user_created_at", it) }
            userData.birthDate?.let { preference.setBirthdate(it) }
            userData.firstName?.let { preference.setFirstName(it) }
            userData.lastName?.let { preference.setLastName(it) }
            userData.photo?.let { preference.putString("user_photo", it) }
        }
    }
}
