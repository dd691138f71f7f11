/*
 * Creates the email-confirmation interactor from the unauthorized service, preferences and user
 * repository, each resolved by type from the current scope; definition parameters are not read.
 */
package app.di

import pelmevio.screens.confirmation.EmailConfirmationInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailConfirmationInteractorFactory : (Scope, DefinitionParameters) -> EmailConfirmationInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        EmailConfirmationInteractor(
            unAuthorizedService = scope.get(),
            preference = scope.get(),
            usersRepository = scope.get(),
        )

}
