/*
 * Registers the Health Connect presenter definition as scoped, one per scope instance.
 */
package app.di

import org.koin.dsl.ScopeDSL

val HcScopeDefinitions: ScopeDSL.() -> Unit = {
    scoped(definition = HcFactoryDefinition)
}
