/*
 * Definition that builds a LoginPresenter. The LoginView must arrive as the first injected
 * parameter, while the interactor and prefs are resolved from the graph.
 */
package app.di

import app.login.LoginInteractor
import app.login.LoginPresenter
import app.login.LoginView
import app.user.prefs.UserPrefs
import org.koin.core.definition.Definition

val RbScopedFactory: Definition<LoginPresenter> = { (view: LoginView) ->
    LoginPresenter(view, get<LoginInteractor>(), get<UserPrefs>())
}
