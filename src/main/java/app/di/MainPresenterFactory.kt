/*
 * Builds the main presenter from the MainView given as the first definition parameter and six more
 * dependencies resolved by type from the scope. Each of the six needs a definition reachable from
 * that scope, or resolution fails.
 */
package app.di

import app.main.MainPresenter
import app.main.MainView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainPresenterFactory : (Scope, DefinitionParameters) -> MainPresenter {

    override fun invoke(scope: Scope, params: DefinitionParameters): MainPresenter {
        val (view: MainView) = params

        return MainPresenter(
            view = view,
            notificationsSubscription = scope.get(),
            rateUsHelper = scope.get(),
            usersRepository = scope.get(),
            preferenceData = scope.get(),
            authorizedService = scope.get(),
            healthConnectManager = scope.get(),
        )
    }
}
