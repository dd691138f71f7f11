/*
 * Builds the email-confirmation presenter from the view given as the first definition parameter
 * and an interactor resolved by type from the scope.
 */
package app.di

import pelmevio.screens.confirmation.EmailConfirmationPresenter
import pelmevio.screens.confirmation.EmailConfirmationView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailConfirmationPresenterFactory : (Scope, DefinitionParameters) -> EmailConfirmationPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): EmailConfirmationPresenter {
        // Destructuring reads the first parameter, so callers must pass the view first.
        val (view: EmailConfirmationView) = params

        return EmailConfirmationPresenter(
            view = view,
            interactor = scope.get()
        )
    }

}
