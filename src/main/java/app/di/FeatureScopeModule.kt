/*
 * Registers a scoped Health Connect presenter that gets its view as a parameter when requested.
 */
package app.di

import com.pelmevio.healthConnect2.HealthConnectPresenter
import com.pelmevio.healthConnect2.HealthConnectView
import org.koin.dsl.ScopeDSL

val FeatureScopeModule: ScopeDSL.() -> Unit = {
    scoped { (view: HealthConnectView) -> HealthConnectPresenter(view, get()) }
}
