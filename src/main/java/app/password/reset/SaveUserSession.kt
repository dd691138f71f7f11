/*
 * Persists the user from the reset response through the repository, then stores the access token
 * and user id in preferences.
 */
package app.password.reset

import com.pelmevio.remote.model.common.UserData
import com.pelmevio.remote.model.response.BaseResponse

internal class SaveUserSession(private val interactor: AccountInteractor) : ((BaseResponse<UserData>) -> Unit) {

  override fun invoke(response: BaseResponse<UserData>) {
    interactor.usersRepository.saveUser(userData = response.data as UserData)
    val jwt = (response.data as UserData).jwt
    val prefs = interactor.preference
    // The token is written only when jwt exists; the id is written either way.
    if (jwt != null) {
      prefs.setAccessToken(jwt.token)
    }
    prefs.setUserId((response.data as UserData).id)
  }
}
