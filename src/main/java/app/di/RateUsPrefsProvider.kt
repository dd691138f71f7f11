/*
 * Builds one RateUsSettings from the rate-us preferences singleton, found by the same name
 * qualifier used where it is declared.
 */
package app.di

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pelmevio.dialog2.RateUsSettings

val RateUsPrefsProvider = module {
    single {
        val prefs = get<SharedPreferences>(named("rateUsPrefs"))
        RateUsSettings(prefs)
    }
}
