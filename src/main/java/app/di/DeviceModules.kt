/*
 * Provides one app-wide billing manager built from a single resolved dependency.
 */
package app.di

import billing.BillingManager
import org.koin.dsl.module

val deviceModule = module {
    single { BillingManager(get()) }
}
