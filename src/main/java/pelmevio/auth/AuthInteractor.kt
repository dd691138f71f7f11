/*
 * Holds the unauthenticated auth service, user preferences and user repository that the login
 * callbacks and presenter use.
 */
package pelmevio.auth

import android.support.v4.media.a_2
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

class AuthInteractor(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
) : a_2()
