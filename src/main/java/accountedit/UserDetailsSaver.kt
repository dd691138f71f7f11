/*
 * Saves the given UserData through the interactor's user repository without making any network
 * call.
 */
package accountedit

import com.pelmevio.remote.model.common.UserData

internal class UserDetailsSaver(private val interactor: ProfileInteractor) {
    operator fun invoke(userDetails: UserData) {
        interactor.usersRepository.saveUser(userDetails)
    }
}
