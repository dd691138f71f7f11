/*
 * Koin module with two singletons: a health connect status kept in the private preferences file
 * "healthConnectPrefs", and a HealthConnectManager built from the app context plus one dependency
 * resolved by get(). The module then adds the health scopes and a scope for WeightRecordActivity.
 * getModule returns the same module instance on every call.
 */
package di

import android.content.Context
import app.di.healthScopes
import com.pelmevio.healthConnect2.HealthConnectManager
import healthconnect2.HealthConnectStatus
import healthconnect2.SharedPrefsHealthConnectStatus
import org.koin.android.ext.koin.androidContext
import app.di.YbDefinitionsScope
import com.pelmevio.screens.records.weight.WeightRecordActivity
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Definitions of the health records: steps, water, floors and weight, and the health sources.
 */
object TrackSymptomsModule {
    private val module = module {
        single<HealthConnectStatus> {
            SharedPrefsHealthConnectStatus(
                androidContext().getSharedPreferences("healthConnectPrefs", Context.MODE_PRIVATE),
                hk.i_2()
            )
        }
        single { HealthConnectManager(androidContext(), get()) }
        healthScopes()
        scope<WeightRecordActivity>(YbDefinitionsScope)
    }

    fun getModule(): Module = module
}
