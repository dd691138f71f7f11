/*
 * Registers the reset-password interactor and presenter as scoped, so the presenter resolves this
 * scope's interactor.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object ResetPasswordScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = ResetPasswordInteractorFactory)
            scoped(definition = ResetPasswordPresenterFactory)
        }
    }

}
