/*
 * Groups the auth service, user preferences and user repository that the password-change action
 * and session saving read.
 */
package app.password.reset

import android.support.v4.media.a_2 as BaseInteractor
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

internal class AccountInteractor(
  val unAuthorizedService: AuthService,
  val preference: UserPrefs,
  val usersRepository: UserRepository
) : BaseInteractor()
