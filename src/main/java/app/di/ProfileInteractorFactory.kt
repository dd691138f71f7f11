/*
 * Creates the profile interactor from the authorized service, preferences, user repository and
 * dateBase. All four are resolved by type from the scope, and no definition parameters are read.
 */
package app.di

import app.onboard.listeners.ProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileInteractorFactory : (Scope, DefinitionParameters) -> ProfileInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ProfileInteractor(
            authorizedService = scope.get(),
            preference = scope.get(),
            usersRepository = scope.get(),
            dateBase = scope.get(),
        )
}
