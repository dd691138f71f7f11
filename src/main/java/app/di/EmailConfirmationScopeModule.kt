/*
 * Registers the email-confirmation interactor and presenter as scoped definitions, so each scope
 * gets its own pair.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object EmailConfirmationScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = EmailConfirmationInteractorFactory)
            scoped(definition = EmailConfirmationPresenterFactory)
        }
    }

}
