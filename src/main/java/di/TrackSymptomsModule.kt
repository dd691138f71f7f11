package di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions of the health records: steps, water, floors and weight, and the health sources.
 */
object TrackSymptomsModule {
    private val module = module {
    }

    fun getModule(): Module = module
}
