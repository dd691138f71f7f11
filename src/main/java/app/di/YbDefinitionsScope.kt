/*
 * Scoped weight wiring: one repository and one presenter per scope.
 */
package app.di

import app.weight.WeightPresenter
import app.weight.WeightRepository
import org.koin.core.parameter.parametersOf
import org.koin.dsl.ScopeDSL

val YbDefinitionsScope: ScopeDSL.() -> Unit = {
    scoped { WeightRepository(get()) }
    scoped { WeightPresenter(get { parametersOf(it) }, get { parametersOf(it) }) }
}
