/*
 * Creates a GroupInviteInteractor from the authorized ApiService, UserPrefs and UserRepository.
 * Each lookup names its type explicitly, and no definition parameters are used.
 */
package app.di

import app.groupinvite.GroupInviteInteractor
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupInviteInteractorFactory : (Scope, DefinitionParameters) -> GroupInviteInteractor {

    override fun invoke(scope: Scope, params: DefinitionParameters): GroupInviteInteractor {

        // GroupInviteScopeModule and InviteGroupScopeModule both register this factory as scoped.
        return GroupInviteInteractor(
            authorizedService = scope.get<ApiService>(),
            preferenceData = scope.get<UserPrefs>(),
            usersRepository = scope.get<UserRepository>()
        )
    }
}
