package app.di

import org.koin.dsl.module

/**
 * The screens' presenters, interactors and repositories; each screen's set lives in the scope of the
 * screen that resolves it.
 */
object AppModule {
    val module = module {
        onboardScopes()
        settingsScopes()
        mainScopes()
        authScopes()
        groupScopes()
    }
}
