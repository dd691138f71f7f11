package app.fitbit

import app.fitbit.auth.AuthHeaderInterceptor
import jalneza.AuthTokenStore

/**
 * Builds the header interceptor around the AuthTokenStore resolved from the container.
 */
internal object FitbitStoreDefinition : Function2<jq.b_2, gq.a_2, AuthHeaderInterceptor> {
    override fun invoke(_this_single: jq.b_2, it: gq.a_2): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(_this_single.b(null, AuthTokenStore::class, null) as AuthTokenStore)
    }
}
