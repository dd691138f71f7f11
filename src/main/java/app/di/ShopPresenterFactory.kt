/*
 * Builds the shop presenter from the ShopView passed as the first definition parameter, plus
 * preference data and a groups interactor resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import shop.ShopPresenter
import shop.ShopView

internal object ShopPresenterFactory : (Scope, DefinitionParameters) -> ShopPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ShopPresenter {
        val (view: ShopView) = params

        return ShopPresenter(
            view = view,
            preferenceData = scope.get(),
            groupsInteractor = scope.get(),
        )
    }
}
