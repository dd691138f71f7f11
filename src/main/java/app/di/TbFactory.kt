/*
 * Definition for the settings presenter, combining a caller-supplied SettingsView with
 * notification, user, prefs, token and API dependencies from the graph.
 */
package app.di

import app.remote.api.ApiService
import app.settings.SettingsPresenter
import app.settings.SettingsView
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import jalneza.AuthTokenStore
import notifications.NotificationsSubscription
import org.koin.core.definition.Definition

/**
 * Parameters are positional, so omitting the view or passing another type first makes resolution
 * throw before any get runs.
 */
val TbFactory: Definition<SettingsPresenter> = { (view: SettingsView) ->
    SettingsPresenter(
        view,
        get<NotificationsSubscription>(),
        get<UserRepository>(),
        get<UserPrefs>(),
        get<AuthTokenStore>(),
        get<ApiService>()
    )
}
