/*
 * Definition that builds a RecordScreenPresenter. The RecordInputDialog comes from the first
 * parameter, while RecordInteractor and HealthConnectManager come from the graph, so both need
 * definitions.
 */
package app.di

import app.steps.RecordInputDialog
import app.steps.RecordInteractor
import app.steps.RecordScreenPresenter
import com.pelmevio.healthConnect2.HealthConnectManager
import org.koin.core.definition.Definition

val XbScopedFactory: Definition<RecordScreenPresenter> = { (view: RecordInputDialog) ->
    RecordScreenPresenter(view, get<RecordInteractor>(), get<HealthConnectManager>())
}
