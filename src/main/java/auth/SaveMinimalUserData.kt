/*
 * Success hook for socialSignUp: saves the user in the repository and stores token, id and first
 * name, with null stored as an empty string.
 */
package auth

import com.pelmevio.remote.model.common.UserData

internal class SaveMinimalUserData(private val context: AuthDependencies) : (UserData) -> Unit {

    override fun invoke(userData: UserData) {
        with(context) {
            usersRepository.saveUser(userData)
            userData.jwt?.let { preference.setAccessToken(it.token) }
            preference.setUserId(userData.id)
            preference.setFirstName(userData.firstName ?: "")
        }
    }
}
