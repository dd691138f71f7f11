/*
 * Builds the JalneZaService Retrofit client on the same base URL as FitbitDataService. It uses
 * FitbitSettings.apiUrl with a Context taken from _this_single, plus the RxJava2 call adapter and
 * the Gson converter.
 */
package app.fitbit

import android.content.Context
import fitbit.JalneZaService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client for JalneZaService calls. It has no header interceptor or authenticator, so requests
 * never carry the stored token.
 */
internal object UnauthApiDefinition : Function2<jq.b_2, org.koin.core.parameter.DefinitionParameters, JalneZaService> {
    override fun invoke(_this_single: jq.b_2, it: org.koin.core.parameter.DefinitionParameters): JalneZaService {
        return Retrofit.Builder().baseUrl(FitbitSettings.apiUrl(_this_single.b(null, Context::class, null)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                hp.v_2(
                    hp.v_2.a_2().apply {
                        // The only interceptor added here is a logging one at Level.NONE, which
                        // records nothing.
                        a(okhttp3.logging.HttpLoggingInterceptor().apply { level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE })
                    }
                )
            )
            .build()
            .create(JalneZaService::class.java)
    }
}
