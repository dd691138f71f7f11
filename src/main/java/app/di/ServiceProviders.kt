/*
 * Builds Retrofit services on the server URL that ServerUrl gives for the app Context, with RxJava
 * 2 call adapters and Gson bodies. Both providers start from clientBuilder, so every service gets
 * the logging, connectivity and user-agent interceptors and 30-second connect and read timeouts.
 * AuthApiProvider adds its auth interceptor and authenticator on top.
 */
package app.di

import android.content.Context
import app.network2.AuthInterceptor
import app.network2.ConnectivityInterceptor
import app.network2.UserAgentInterceptor
import app.remote.api.ServerUrl
import app.reset.ResetAuthenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit rejects a base URL whose path does not end in a slash, so ServerUrl.get must return
 * one.
 */
private fun KoinComponent.retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(ServerUrl.get(get<Context>()))
    .client(client)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()

private fun KoinComponent.clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    .addInterceptor(get<HttpLoggingInterceptor>())
    .addInterceptor(get<ConnectivityInterceptor>())
    .addInterceptor(get<UserAgentInterceptor>())
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)

/**
 * Builds the services of the endpoints that need no session (sign-up, login, confirmation, reset).
 */
class ApiServiceProvider : KoinComponent {
    fun <T> createService(type: Class<T>): T = retrofit(clientBuilder().build()).create(type)
}

/**
 * Builds the services that send the session's token; a 401 ends the session through ResetAuthenticator.
 */
class AuthApiProvider : KoinComponent {
    /**
     * Added after the shared three, the auth interceptor runs after them in the chain.
     */
    fun <T> createService(type: Class<T>): T = retrofit(
        clientBuilder()
            .addInterceptor(get<AuthInterceptor>())
            .authenticator(get<ResetAuthenticator>())
            .build()
    ).create(type)
}
