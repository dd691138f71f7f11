/*
 * Scoped chat-list wiring: interactor and presenter, one of each per scope instance.
 */
package app.di

import org.koin.dsl.ScopeDSL

val XaDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = XaFactory)
    scoped(definition = XaScopedFactory)
}
