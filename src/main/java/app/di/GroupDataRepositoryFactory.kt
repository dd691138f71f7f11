/*
 * Builds a GroupDataRepository from an InviteGroupView passed as the first definition parameter
 * and the GroupInviteInteractor resolved from the scope.
 */
package app.di

import app.groupinvite.GroupDataRepository
import app.groupinvite.GroupInviteInteractor
import app.groupinvite.InviteGroupView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GroupDataRepositoryFactory : (Scope, DefinitionParameters) -> GroupDataRepository {

    override fun invoke(scope: Scope, params: DefinitionParameters): GroupDataRepository {
        val (deedsStory: InviteGroupView) = params

        // GroupInviteScopeModule registers this factory beside the interactor it resolves here.
        return GroupDataRepository(
            view = deedsStory,
            interactor = scope.get<GroupInviteInteractor>()
        )
    }

}
