/*
 * Builds the profile presenter from the ProfileView given as the first definition parameter, plus
 * the interactor and health connect manager resolved by type from the scope.
 */
package app.di

import app.onboard.listeners.ProfilePresenter
import app.onboard.listeners.ProfileView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfilePresenterFactory : (Scope, DefinitionParameters) -> ProfilePresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ProfilePresenter {
        val (view: ProfileView) = params

        return ProfilePresenter(
            view = view,
            interactor = scope.get(),
            healthConnectManager = scope.get(),
        )
    }
}
