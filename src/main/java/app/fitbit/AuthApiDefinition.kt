/*
 * Creates the FitbitDataService implementation through Retrofit, with JSON bodies parsed by Gson
 * and service methods able to return RxJava2 types. The Context for FitbitSettings.apiUrl, the
 * TokenRefreshAuthenticator and the AuthHeaderInterceptor all come from _this_single, so all three
 * must be resolvable before this client can be built.
 */
package app.fitbit

import android.content.Context
import app.fitbit.auth.AuthHeaderInterceptor
import app.fitbit.auth.TokenRefreshAuthenticator
import fitbit.FitbitDataService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object AuthApiDefinition : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, FitbitDataService> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): FitbitDataService {
        val other = _this_single.b(null, AuthHeaderInterceptor::class, null) as AuthHeaderInterceptor
        // Same base URL and converters as JalneZaService. This client also carries the
        // stored-token interceptor and the refresh authenticator.
        return Retrofit.Builder().baseUrl(FitbitSettings.apiUrl(_this_single.b(null, Context::class, null)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                hp.v_2(
                    hp.v_2.a_2().apply {
                        // The cast throws ClassCastException if _this_single returns anything
                        // other than a TokenRefreshAuthenticator.
                        g = _this_single.b(
                            null,
                            TokenRefreshAuthenticator::class,
                            null
                        ) as TokenRefreshAuthenticator
                        // At Level.NONE this logging interceptor records nothing.
                        a(okhttp3.logging.HttpLoggingInterceptor().apply { level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE })
                        // The AuthHeaderInterceptor is added after the logging interceptor.
                        a(other)
                    }
                )
            ).build()
            .create(FitbitDataService::class.java)
    }
}
