/*
 * Bundles the API service, user preferences and user repository that the group invite presenter
 * reads.
 */
package app.groupinvite

import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

class GroupInviteInteractor(
    val authorizedService: ApiService,
    val preferenceData: UserPrefs,
    val usersRepository: UserRepository
) : android.support.v4.media.a_2()
