/*
 * Declares the app-wide Koin module. Services, the session and the interceptors are built once per
 * container. Definitions passed to factory yield a new instance on each lookup.
 */
package app.di

import app.network2.ConnectivityInterceptor
import app.network2.UserAgentInterceptor
import app.remote.api.ApiService
import app.remote.api.AuthService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import session.SessionManager

val appModule = module {
    single { SessionManager(app = null, get(), jsonSerializer = get()) }
    single<AuthService> { ApiServiceProvider().createService(AuthService::class.java) }
    single<ApiService> { AuthApiProvider().createService(ApiService::class.java) }
    single { ConnectivityInterceptor(androidContext()) }
    single { UserAgentInterceptor() }
    // Each of these three top-level definitions is reused by reference, and factory makes every
    // get build anew, unlike the single below.
    factory(definition = CacheRepositoryFactory)
    factory(definition = PaFactory)
    factory(definition = DefaultStateFactory)
    single(definition = DefaultSingleton)
}
