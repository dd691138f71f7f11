/*
 * Sets up a chat scope in two bindings. The first builds a dedicated HTTP client with 30-second
 * connect and read timeouts and a 30-second ping interval. It then wraps that client, the user
 * repository, the API service and user preferences in a chat repository. The second builds a
 * presenter from a passed-in view, a JSON adapter over a new Gson and two resolved dependencies.
 */
package app.di

import app.remote.api.ApiService
import app.reset.ResetAuthenticator
import app.chat.handlers.ChatPresenter
import app.chat.handlers.ChatRepository
import app.chat.handlers.ChatView
import com.google.gson.Gson
import json.JsonAdapter
import app.network2.AuthInterceptor
import app.network2.ConnectivityInterceptor
import app.network2.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.ScopeDSL
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import java.util.concurrent.TimeUnit

val chatDIModule: ScopeDSL.() -> Unit = {
    scoped {
        // Each scope instance builds its own client. Interceptors run in the order added, so
        // logging sees each request before AuthInterceptor changes it. ResetAuthenticator is
        // called only on 401 responses.
        val client = OkHttpClient.Builder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<AuthInterceptor>())
            .addInterceptor(get<ConnectivityInterceptor>())
            .addInterceptor(get<UserAgentInterceptor>())
            .authenticator(get<ResetAuthenticator>())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()

        // UserRepository and UserPrefs are app-wide singletons, so every chat scope shares them
        // with the rest of the app.
        val repository = get<UserRepository>()
        val apiService = get<ApiService>()
        val userPrefs = get<UserPrefs>()

        ChatRepository(client, repository, apiService, userPrefs)
    }
    scoped { (view: ChatView) ->
        ChatPresenter(view, get(), JsonAdapter(Gson()), get())
    }
}
