/*
 * Holds the API service, user repository and user preferences that the profile presenter and its
 * listener objects reach through it.
 */
package app.onboard.listeners

import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository
import com.pelmevio.cache.db.PelmeVioDatabase

class ProfileInteractor(
    val authorizedService: ApiService,
    val usersRepository: UserRepository,
    @JvmField val preference: UserPrefs,
    dateBase: PelmeVioDatabase
): android.support.v4.media.a_2()
