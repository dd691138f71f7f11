/*
 * Builds a GroupListPresenter from a GroupListView passed as the first parameter and a resolved
 * AuthorizedServiceHolder. Resolving without the view fails.
 */
package app.di

import app.groups.AuthorizedServiceHolder
import app.groups.GroupListPresenter
import app.groups.GroupListView
import org.koin.core.definition.Definition

val ObRFactory: Definition<GroupListPresenter> = { (view: GroupListView) ->
    GroupListPresenter(view, get<AuthorizedServiceHolder>())
}
