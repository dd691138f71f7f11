/*
 * Definition that builds a LoginInteractor from the graph's AuthService, UserPrefs and
 * UserRepository. Any missing definition makes resolution fail.
 */
package app.di

import app.login.LoginInteractor
import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import org.koin.core.definition.Definition

val RbFactory: Definition<LoginInteractor> = {
    LoginInteractor(get<AuthService>(), get<UserPrefs>(), get<UserRepository>())
}
