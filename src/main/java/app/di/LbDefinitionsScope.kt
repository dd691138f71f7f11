/*
 * Scoped group-edit wiring: the presenter takes a GroupEditView parameter, and its other
 * dependency comes from the graph.
 */
package app.di

import app.editgroup.GroupEditPresenter
import app.editgroup.GroupInteractor
import app.editgroup.GroupEditView
import org.koin.dsl.ScopeDSL

val LbDefinitionsScope: ScopeDSL.() -> Unit = {
    scoped { GroupInteractor(get()) }
    scoped { (view: GroupEditView) -> GroupEditPresenter(view, get()) }
}
