/*
 * Bundles the API service and the users repository used when the current-user fetch fails.
 */
package contactus

import app.remote.api.ApiService
import app.user.repository.UserRepository

class ContactUsDependencies(
    val authorizedService: ApiService,
    val usersRepository: UserRepository
)
