/*
 * Definition that builds an AuthInterceptor over the resolved UserPrefs on every invocation.
 */
package app.di

import app.network2.AuthInterceptor
import app.user.prefs.UserPrefs
import org.koin.core.definition.Definition

val PaFactory: Definition<AuthInterceptor> = {
    AuthInterceptor(get<UserPrefs>())
}
