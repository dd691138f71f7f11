/*
 * Holds the auth service, user preferences and user repository that the login handlers use.
 */
package app.login

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

class LoginInteractor(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
) : android.support.v4.media.a_2()
