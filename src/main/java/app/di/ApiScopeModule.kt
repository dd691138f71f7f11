/*
 * Registers two scoped group-details bindings; the presenter gets its view as a parameter passed
 * when it is requested.
 */
package app.di

import app.groupdetails.GroupDetailsPresenter
import app.groupdetails.GroupDetailsRepository
import app.groupdetails.GroupDetailsView
import org.koin.dsl.ScopeDSL

val ApiScopeModule: ScopeDSL.() -> Unit = {
    scoped { GroupDetailsRepository(get()) }
    scoped { (view: GroupDetailsView) -> GroupDetailsPresenter(view, get()) }
}
