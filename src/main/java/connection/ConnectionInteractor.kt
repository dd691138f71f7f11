/*
 * Holds the API service through which the connection presenter loads user info and follows or
 * unfollows.
 */
package connection

import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

class ConnectionInteractor(
    val authorizedService: ApiService,
    preferenceData: UserPrefs,
    usersRepository: UserRepository
) : android.support.v4.media.a_2()
