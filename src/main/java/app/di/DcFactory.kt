/*
 * Provides a Koin definition that builds an AuthInteractor from graph-resolved dependencies.
 */
package app.di

import app.remote.api.AuthService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import pelmevio.auth.AuthInteractor
import org.koin.core.definition.Definition

/**
 * Each get must resolve all three dependencies, or resolution fails.
 */
val DcFactory: Definition<AuthInteractor> = {
    AuthInteractor(get<AuthService>(), get<UserPrefs>(), get<UserRepository>())
}
