/*
 * Registers a scoped profile interactor and a profile presenter that takes the account-edit view
 * as a parameter, with their other arguments resolved from the container.
 */
package app.di

import app.remote.api.ApiService
import org.koin.dsl.ScopeDSL
import app.user.prefs.UserPrefs
import accountedit.ProfileInteractor
import accountedit.ProfilePresenter
import accountedit.AccountEditView as ProfileView
import app.user.repository.UserRepository

val SyncScopeModule: ScopeDSL.() -> Unit = {
    scoped {
        // Resolved in this order before the constructor call
        val apiService: ApiService = get()
        val userRepository: UserRepository = get()
        // The first and third arguments are resolved by type inside the call, after apiService and
        // userRepository.
        ProfileInteractor(get(), userRepository, get(), apiService)
    }
    scoped { (view: ProfileView) ->
        val userPrefs: UserPrefs = get()
        ProfilePresenter(view, get(), userPrefs, get())
    }
}
