package app.di

import connection.ConnectionInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionInteractorFactory : (Scope, DefinitionParameters) -> ConnectionInteractor {

    /**
     * Uses apiService rather than an auth service. All three are resolved by type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ConnectionInteractor(
            apiService = scope.get(),
            userPrefs = scope.get(),
            userRepository = scope.get(),
        )
}
