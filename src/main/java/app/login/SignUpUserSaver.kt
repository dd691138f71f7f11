/*
 * Saves a social login user to the repository and preferences. The JWT token becomes the access
 * token, and id, email and user data are always written. Optional fields are written only when
 * non-null, so a missing field keeps whatever value was stored before.
 */
package app.login

import com.pelmevio.remote.model.common.UserData

class SignUpUserSaver(val interactor: LoginInteractor) : (UserData) -> Unit {

    override fun invoke(user: UserData) {
        interactor.usersRepository.saveUser(user)

        user.jwt?.let { jwt ->
            interactor.preference.setAccessToken(jwt.token)
        }

        val prefs = interactor.preference
        prefs.setUserId(user.id)
        prefs.setEmail(user.email)
        prefs.setUserData(user)
        user.createdAt?.let {
            prefs.putString("user_created_at", it)
        }
        user.birthDate?.let {
            prefs.setBirthdate(it)
        }
        user.height?.let {
            prefs.setHeight(it.toString())
        }
        user.firstName?.let {
            prefs.setFirstName(it)
        }
        user.lastName?.let {
            prefs.setLastName(it)
        }
        user.photo?.let {
            prefs.putString("user_photo", it)
        }
    }
}
