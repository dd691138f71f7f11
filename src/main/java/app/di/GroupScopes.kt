/*
 * Registers the group screens' definitions in Koin, one scope per screen, so each screen's
 * instances last as long as its scope.
 */
package app.di

import app.groupinvite.InviteGroupDialog
import app.groups.GroupsFragment
import com.pelmevio.screens.group.create.CreateGroupActivity
import com.pelmevio.screens.group.details.GroupDetailsActivity
import com.pelmevio.screens.group.edit.EditGroupActivity
import com.pelmevio.screens.group.invite.InviteGroupActivity
import creategroup.CreateGroupInteractor
import creategroup.CreateGroupPresenter
import creategroup.CreateGroupView
import org.koin.core.module.Module

/**
 * The groups screens' presenters and interactors, each in the scope of the screen that resolves
 * them.
 */
fun Module.groupScopes() {
    scope<GroupsFragment>(ObDefinitions)
    scope<GroupDetailsActivity> {
        // Calling the shared block here adds its definitions to this scope, next to the rate-us
        // preferences.
        ApiScopeModule()
        scoped(definition = RateUsPrefsFactory)
    }
    scope<CreateGroupActivity> {
        scoped { CreateGroupInteractor(get(), get(), get()) }
        scoped { (view: CreateGroupView) -> CreateGroupPresenter(view, get()) }
    }
    scope<EditGroupActivity>(LbDefinitionsScope)
    // The invite activity and the invite dialog use one block, but each scope makes its own
    // instances.
    scope<InviteGroupActivity>(GroupInviteScopeModule)
    scope<InviteGroupDialog>(GroupInviteScopeModule)
}
