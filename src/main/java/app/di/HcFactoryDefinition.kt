package app.di

import com.pelmevio.healthConnect2.HealthConnectPresenter
import com.pelmevio.healthConnect2.HealthConnectView
import org.koin.core.definition.Definition

/**
 * Resolving without a HealthConnectView as first parameter fails; the manager comes from the graph.
 */
val HcFactoryDefinition: Definition<HealthConnectPresenter> =
    { (view: HealthConnectView) -> HealthConnectPresenter(view, get()) }
