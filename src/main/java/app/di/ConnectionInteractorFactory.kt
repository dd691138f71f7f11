package app.di

import connection.ConnectionInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionInteractorFactory : (Scope, DefinitionParameters) -> ConnectionInteractor {

    /**
     * Uses the authorized ApiService rather than an auth service. All three are resolved by type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ConnectionInteractor(
            authorizedService = scope.get(),
            preferenceData = scope.get(),
            usersRepository = scope.get(),
        )
}
