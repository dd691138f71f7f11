/*
 * Builds the account-edit presenter for Koin: the view comes from the first definition parameter,
 * and the preference data and interactor are resolved by type from the requesting scope.
 */
package app.di

import accountedit.AccountEditPresenter
import accountedit.AccountEditView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountEditPresenterFactory : (Scope, DefinitionParameters) -> AccountEditPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): AccountEditPresenter {
        // Destructuring reads only the first parameter, so the caller must pass the view first.
        val (view: AccountEditView) = params

        return AccountEditPresenter(
            view = view,
            preferenceData = scope.get(),
            interactor = scope.get(),
        )
    }

}
