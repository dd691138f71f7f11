/*
 * Registers one scoped settings presenter whose six constructor arguments all come from the
 * container.
 */
package app.di

import org.koin.dsl.ScopeDSL
import app.settings.SettingsPresenter

val CoreServiceModule: ScopeDSL.() -> Unit = {
    scoped { SettingsPresenter(get(), get(), get(), get(), get(), get()) }
}
