/*
 * Success side effect that stores the merged avatar-and-profile user through the user repository.
 */
package app.onboard.listeners

import com.pelmevio.remote.model.common.UserData

class UserDetailsSaver(val interactor: ProfileInteractor) : (UserData) -> Unit {
    override fun invoke(userData: UserData) {
        interactor.usersRepository.saveUser(userData)
    }
}
