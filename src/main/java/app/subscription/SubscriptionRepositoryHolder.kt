/*
 * Exposes the authorized ApiService as a public property; usersRepository is taken as a plain
 * constructor parameter, not a property.
 */
package app.subscription

import android.support.v4.media.a_2
import app.remote.api.ApiService
import app.user.repository.UserRepository

class SubscriptionRepositoryHolder(
    val authorizedService: ApiService,
    usersRepository: UserRepository,
) : a_2()
