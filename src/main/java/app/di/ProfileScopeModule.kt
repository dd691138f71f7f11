/*
 * Registers the profile interactor and presenter factories in whichever scope invokes this object
 * as its setup function.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object ProfileScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = ProfileInteractorFactory)
            scoped(definition = ProfilePresenterFactory)
        }
    }

}
