package app.groups

import app.remote.api.ApiService
import app.data.BaseRepository

/**
 * Exposes the authorized ApiService used for the group requests.
 */
class AuthorizedServiceHolder(val authorizedService: ApiService) : BaseRepository()
