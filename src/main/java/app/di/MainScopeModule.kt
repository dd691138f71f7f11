/*
 * Registers the main presenter as scoped, so each scope keeps one instance.
 */
package app.di

import org.koin.dsl.ScopeDSL

internal object MainScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = MainPresenterFactory)
        }
    }

}
