/*
 * Declares the Fitbit dependency module as six entries, each pairing one class with the object
 * that builds it. The token store feeds AuthHeaderInterceptor. JalneZaService and the token store
 * feed TokenRefreshAuthenticator. The interceptor and the authenticator then feed
 * FitbitDataService. TokenRefreshAuthenticator is built on JalneZaService, whose client has no
 * authenticator, so resolving FitbitDataService never leads back to itself.
 */
package app.fitbit

import android.content.SharedPreferences
import app.fitbit.auth.AuthHeaderInterceptor
import app.fitbit.auth.TokenRefreshAuthenticator
import fitbit.JalneZaService
import fitbit.FitbitDataService
import jalneza.AuthTokenStore

internal object FitbitKoinModules {
    val fitbitModule: fq.a_2 = a9.q1_2.m0(FitbitModuleDefinition)

    internal object FitbitModuleDefinition : Function1<fq.a_2, Unit> {
        override fun invoke(_this_module: fq.a_2) {
            // Only the SharedPreferences entry gets a value built from "fitbitPrefs" in this
            // position. Every other entry passes null.
            val prefsQualifier = hq.b_2("fitbitPrefs")
            var scopeDefinition = _this_module.a
            var options = _this_module.a(false)
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, SharedPreferences::class, prefsQualifier, SharedPreferencesProvider, 1, options))
            scopeDefinition = _this_module.a
            options = _this_module.a(false)
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, AuthTokenStore::class, null, TokenStoreProvider, 1, options))
            scopeDefinition = _this_module.a
            options = _this_module.a(false)
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, AuthHeaderInterceptor::class, null, FitbitStoreDefinition, 1, options))
            scopeDefinition = _this_module.a
            options = _this_module.a(false)
            // ActivityRepoDefinition builds this from JalneZaService and AuthTokenStore.
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, TokenRefreshAuthenticator::class, null, ActivityRepoDefinition, 1, options))
            scopeDefinition = _this_module.a
            options = _this_module.a(false)
            // JalneZaService gets a client without token handling. FitbitDataService gets one
            // with it. Each class maps to exactly one definition.
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, JalneZaService::class, null, UnauthApiDefinition, 1, options))
            scopeDefinition = _this_module.a
            options = _this_module.a(false)
            jq.d_2.a(scopeDefinition, bq.a_2(scopeDefinition, FitbitDataService::class, null, AuthApiDefinition, 1, options))
        }
    }

}
