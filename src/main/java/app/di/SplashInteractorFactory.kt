/*
 * Creates the splash interactor from the unauthorized service, preferences and user repository,
 * each resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import splash.SplashInteractor

internal object SplashInteractorFactory : (Scope, DefinitionParameters) -> SplashInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SplashInteractor(
            unAuthorizedService = scope.get(),
            preference = scope.get(),
            usersRepository = scope.get(),
        )
}
