package auth

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

/**
 * Holds the unauthenticated service, user preferences and user repository shared by the auth
 * steps.
 */
class AuthDependencies(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
) : android.support.v4.media.a_2()
