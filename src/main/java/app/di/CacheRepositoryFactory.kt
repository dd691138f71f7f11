package app.di

import android.content.Context
import app.reset.ResetRepository
import app.user.prefs.UserPrefs
import com.pelmevio.cache.db.PelmeVioDatabase
import org.koin.core.definition.Definition

/**
 * Registered with factory in appModule, so every get builds a new ResetRepository.
 */
val CacheRepositoryFactory: Definition<ResetRepository> = {
    ResetRepository(get<Context>(), get<UserPrefs>(), get<PelmeVioDatabase>())
}
