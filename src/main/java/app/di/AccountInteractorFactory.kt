/*
 * Creates an AccountInteractor from the unauthorized service, preferences and user repository, all
 * resolved by type from the scope; definition parameters are not read.
 */
package app.di

import app.password.reset.AccountInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountInteractorFactory : (Scope, DefinitionParameters) -> AccountInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        AccountInteractor(
            unAuthorizedService = scope.get(),
            preference = scope.get(),
            usersRepository = scope.get(),
        )
}
