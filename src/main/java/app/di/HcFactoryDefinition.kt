package app.di

import healthconnect.HealthConnectPresenter
import healthconnect.HealthConnectView
import org.koin.core.definition.Definition

/**
 * Resolving without a HealthConnectView as first parameter fails; nothing else is injected.
 */
val HcFactoryDefinition: Definition<HealthConnectPresenter> =
    { (view: HealthConnectView) -> HealthConnectPresenter(view) }
