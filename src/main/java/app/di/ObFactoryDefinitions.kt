/*
 * Registers the ApiService-backed AuthorizedServiceHolder definition as scoped within a Koin
 * scope.
 */
package app.di

import org.koin.dsl.ScopeDSL

val ObFactoryDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = ObDefaultFactory)
}
