package di

import app.di.YbDefinitionsScope
import com.pelmevio.screens.records.weight.WeightRecordActivity
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions of the health records: steps, water, floors and weight, and the health sources.
 */
object TrackSymptomsModule {
    private val module = module {
        scope<WeightRecordActivity>(YbDefinitionsScope)
    }

    fun getModule(): Module = module
}
