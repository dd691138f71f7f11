/*
 * Presenter holding the settings view and the subscription, repository, preference, token store
 * and API dependencies; this package's handler classes read its view and usersRepository fields
 * directly.
 */
package app.settings

import notifications.NotificationsSubscription
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import jalneza.AuthTokenStore
import ui.base.BasePresenter

class SettingsPresenter(
        view: SettingsView,
        val notificationsSubscription: NotificationsSubscription,
        val usersRepository: UserRepository,
        val preference: UserPrefs,
        val fitbitPreferences: AuthTokenStore,
        val authorizedService: ApiService
) : BasePresenter<SettingsView>(view)
