/*
 * Builds the splash presenter from the SplashView given as the first definition parameter, plus an
 * interactor and preferences resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import splash.SplashPresenter
import splash.SplashView

internal object SplashPresenterFactory : (Scope, DefinitionParameters) -> SplashPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): SplashPresenter {
        val (view: SplashView) = params

        return SplashPresenter(
            view = view,
            interactor = scope.get(),
            preference = scope.get(),
        )
    }
}
