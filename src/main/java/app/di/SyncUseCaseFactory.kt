/*
 * Registers only the scoped profile interactor, built the same way as in SyncScopeModule but
 * without a presenter.
 */
package app.di

import app.remote.api.ApiService
import org.koin.dsl.ScopeDSL
import accountedit.ProfileInteractor
import app.user.repository.UserRepository

val SyncUseCaseFactory: ScopeDSL.() -> Unit = {
    scoped {
        // Resolved in this order before the constructor call
        val apiService: ApiService = get()
        val userRepository: UserRepository = get()
        ProfileInteractor(get(), userRepository, get(), apiService)
    }
}
