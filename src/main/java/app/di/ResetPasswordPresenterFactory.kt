/*
 * Builds the reset-password presenter from the ResetPasswordView passed first in the definition
 * parameters and the interactor that ResetPasswordScopeModule registers in the same scope.
 */
package app.di

import app.resetpassword.ResetPasswordPresenter
import app.resetpassword.ResetPasswordView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordPresenterFactory : (Scope, DefinitionParameters) -> ResetPasswordPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordPresenter {
        val (view: ResetPasswordView) = params

        return ResetPasswordPresenter(
            view = view,
            interactor = scope.get()
        )
    }
}
