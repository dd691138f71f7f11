/*
 * Registers the group-invite interactor and the repository from GroupDataRepositoryFactory as
 * scoped definitions.
 */
package app.di

import org.koin.dsl.ScopeDSL

object GroupInviteScopeModule : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped(definition = GroupInviteInteractorFactory)
            scoped(definition = GroupDataRepositoryFactory)
        }
    }
}
