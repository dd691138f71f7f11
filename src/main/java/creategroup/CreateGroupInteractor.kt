/*
 * Holds the API service and user preferences that the presenter and its submit and success steps
 * read.
 */
package creategroup

import android.support.v4.media.a_2
import app.remote.api.ApiService
import app.user.prefs.UserPrefs
import app.user.repository.UserRepository

class CreateGroupInteractor(
    val authorizedService: ApiService,
    val preference: UserPrefs,
    userRepo: UserRepository
) : a_2()
