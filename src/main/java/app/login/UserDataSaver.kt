/*
 * Saves a credentials login user to the repository and preferences, writing the id always and
 * names, birthdate, height, photo and token only when present. Email and the whole user object are
 * written later by LoginSuccessHandler.
 */
package app.login

import com.pelmevio.remote.model.common.UserData

class UserDataSaver(val interactor: LoginInteractor) : (UserData) -> Unit {

    override fun invoke(user: UserData) {
        interactor.usersRepository.saveUser(user)
        val userId = user.id
        val prefs = interactor.preference
        prefs.setUserId(userId)
        user.firstName?.let {
            prefs.setFirstName(it)
        }

        user.birthDate?.let {
            prefs.setBirthdate(it)
        }
        user.height?.let {
            prefs.setHeight(it.toString())
        }
        user.lastName?.let {
            prefs.setLastName(it)
        }
        user.photo?.let {
            prefs.setPhoto(it)
        }
        user.jwt?.let { jwt ->
            prefs.setAccessToken(jwt.token)
        }
    }
}
