package app.di

import accountedit.ProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The profile screens' interactor; its four dependencies come from the scope by type.
 */
internal object AccountEditInteractorFactory : (Scope, DefinitionParameters) -> ProfileInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ProfileInteractor(
            preference = scope.get(),
            usersRepository = scope.get(),
            fitbitPreferences = scope.get(),
            authorizedService = scope.get(),
        )
}
