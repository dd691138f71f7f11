/*
 * Builds a GroupDataRepository from the InviteGroupView passed as the first definition parameter
 * and a GroupInviteInteractor resolved from the scope. InviteGroupScopeModule registers this
 * factory.
 */
package app.di

import app.groupinvite.GroupDataRepository
import app.groupinvite.GroupInviteInteractor
import app.groupinvite.InviteGroupView
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InviteGroupRepositoryFactory : (Scope, DefinitionParameters) -> GroupDataRepository {

    override fun invoke(scope: Scope, params: DefinitionParameters): GroupDataRepository {
        val (inviteGroupView: InviteGroupView) = params

        return GroupDataRepository(
            interactor = scope.get<GroupInviteInteractor>(),
            view = inviteGroupView
        )
    }
}
