/*
 * Creates the reset-password interactor from only the unauthorized service, resolved by type from
 * the scope; the parameters are not used.
 */
package app.di

import app.resetpassword.ResetPasswordInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordInteractorFactory : (Scope, DefinitionParameters) -> ResetPasswordInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ResetPasswordInteractor(unAuthorizedService = scope.get())
}
