package app.di

import android.content.Context
import app.reset.ResetAuthenticator
import app.user.prefs.UserPrefs
import com.pelmevio.cache.db.PelmeVioDatabase
import org.koin.core.definition.Definition

/**
 * Registered with factory in appModule, so every get builds a new ResetAuthenticator.
 */
val CacheRepositoryFactory: Definition<ResetAuthenticator> = {
    ResetAuthenticator(get<Context>(), get<UserPrefs>(), get<PelmeVioDatabase>())
}
