/*
 * Registers the shop presenter as scoped, one instance per scope.
 */
package app.di

import org.koin.dsl.ScopeDSL

object ShopScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = ShopPresenterFactory)
        }
    }

}
