/*
 * Definition that opens the app-private SharedPreferences file named rate_us_sp. Android returns
 * the same instance for a repeated name within a process.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val RateUsPreferences: Definition<SharedPreferences> = {
    androidContext().getSharedPreferences(
        "rate_us_sp",
        Context.MODE_PRIVATE
    )
}
