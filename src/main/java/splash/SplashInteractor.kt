package splash

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

/**
 * Interactor for the splash screen.
 */
class SplashInteractor(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
)
