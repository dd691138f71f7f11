/*
 * Builds AuthHeaderInterceptor from the AuthTokenStore taken from _this_single. Any other returned
 * type fails the cast with ClassCastException.
 */
package app.fitbit

import app.fitbit.auth.AuthHeaderInterceptor
import jalneza.AuthTokenStore

internal object FitbitStoreDefinition : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, AuthHeaderInterceptor> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(_this_single.b(null, AuthTokenStore::class, null) as AuthTokenStore)
    }
}
