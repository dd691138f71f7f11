/*
 * Scoped login wiring: the interactor and the presenter that consumes it, one of each per scope.
 */
package app.di

import org.koin.dsl.ScopeDSL

val RbDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = RbFactory)
    scoped(definition = RbScopedFactory)
}
