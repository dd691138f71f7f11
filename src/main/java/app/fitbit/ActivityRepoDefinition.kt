package app.fitbit

import app.fitbit.auth.TokenRefreshAuthenticator
import fitbit.JalneZaService
import jalneza.AuthTokenStore

/**
 * Builds TokenRefreshAuthenticator from JalneZaService and the shared AuthTokenStore; both must
 * be registered in the container.
 */
internal object ActivityRepoDefinition : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, TokenRefreshAuthenticator> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): TokenRefreshAuthenticator {
        return TokenRefreshAuthenticator(
            _this_single.b(null, JalneZaService::class, null) as JalneZaService,
            _this_single.b(null, AuthTokenStore::class, null) as AuthTokenStore
        )
    }
}
