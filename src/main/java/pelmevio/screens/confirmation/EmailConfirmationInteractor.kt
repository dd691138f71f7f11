package pelmevio.screens.confirmation

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

/**
 * Interactor for the email confirmation screen.
 */
class EmailConfirmationInteractor(
    val unAuthorizedService: AuthService,
    val preference: UserPrefs,
    val usersRepository: UserRepository
) : android.support.v4.media.a_2()
