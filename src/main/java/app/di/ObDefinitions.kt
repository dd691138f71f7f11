/*
 * Scoped group-list wiring: a service holder and its presenter, one of each per scope.
 */
package app.di

import org.koin.dsl.ScopeDSL

val ObDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = ObScopedFactory)
    scoped(definition = ObRFactory)
}
