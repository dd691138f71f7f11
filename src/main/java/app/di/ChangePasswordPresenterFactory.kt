/*
 * Builds the change-password presenter from a view passed as the first definition parameter and an
 * AccountInteractor resolved from the same scope.
 */
package app.di

import app.password.reset.AccountInteractor
import app.password.reset.ChangePasswordPresenter
import app.password.reset.ChangePasswordView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordPresenterFactory : (Scope, DefinitionParameters) -> ChangePasswordPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ChangePasswordPresenter {
        val (view: ChangePasswordView) = params

        return ChangePasswordPresenter(
            view = view,
            interactor = scope.get<AccountInteractor>()
        )
    }

}
