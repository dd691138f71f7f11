package app.di

import com.pelmevio.healthConnect.HealthConnectActivity
import org.koin.core.module.Module

/**
 * The Health Connect screen's presenter, in the scope of the screen that resolves it.
 */
fun Module.healthScopes() {
    scope<HealthConnectActivity>(FeatureScopeModule)
}
