/*
 * Success side effect that stores the user returned by the profile-only update through the
 * repository.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData

class UserDetailsCacher(val interactor: ProfileInteractor) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        interactor.usersRepository.saveUser(userData)
    }
}
