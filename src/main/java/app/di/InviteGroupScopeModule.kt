/*
 * Registers the group-invite interactor and the repository from InviteGroupRepositoryFactory as
 * scoped definitions.
 */
package app.di

import org.koin.dsl.ScopeDSL

object InviteGroupScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = GroupInviteInteractorFactory)
            scoped(definition = InviteGroupRepositoryFactory)
        }
    }
}
