/*
 * Scoped record-screen wiring: the interactor first, then the presenter that resolves it.
 */
package app.di

import org.koin.dsl.ScopeDSL

val XbDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = XbWrapperFactory)
    scoped(definition = XbScopedFactory)
}
