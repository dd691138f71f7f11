/*
 * Registers the account-edit interactor and presenter as scoped definitions, so each scope keeps
 * one of each.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object AccountEditScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = AccountEditInteractorFactory)
            scoped(definition = AccountEditPresenterFactory)
        }
    }
}
