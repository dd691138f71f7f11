/*
 * Definition that wraps the resolved ApiService in a new RecordInteractor per call.
 */
package app.di

import app.remote.api.ApiService
import app.steps.RecordInteractor
import org.koin.core.definition.Definition

val XbWrapperFactory: Definition<RecordInteractor> = {
    RecordInteractor(get<ApiService>())
}
