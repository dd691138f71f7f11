/*
 * Registers the connection interactor and presenter as scoped, so the presenter's lookup finds
 * this scope's interactor.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object ConnectionScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = ConnectionInteractorFactory)
            scoped(definition = ConnectionPresenterFactory)
        }
    }
}
