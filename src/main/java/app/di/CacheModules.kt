/*
 * Declares app-wide singletons for cached data: user preferences, a separate rate-us preference
 * file, the Room database and the user repository.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.pelmevio.cache.db.PelmeVioDatabase
import common.DataMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

val cacheModule = module {
    // Both preference files open in private mode, so only this app can read them.
    single { UserPrefs(z3.a_2(get<Context>().getSharedPreferences("userPrefs", Context.MODE_PRIVATE)), hk.i_2()) }
    // The name qualifier lets RateUsPrefsProvider ask for this exact file rather than another
    // SharedPreferences binding.
    single<SharedPreferences>(named("rateUsPrefs")) {
        get<Context>().getSharedPreferences("rateUsPrefs", Context.MODE_PRIVATE)
    }
    single {
        // Only the 3-to-4 migration is registered for this database.
        Room.databaseBuilder(get(), PelmeVioDatabase::class.java, "PelmeVio")
            .addMigrations(PelmeVioDatabase.MIGRATION_3_4)
            .build()
    }
    single { UserRepository(get(), DataMapper(0)) }
}
