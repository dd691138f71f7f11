/*
 * Definition that wraps the graph's ApiService in a new AuthorizedServiceHolder on each call.
 */
package app.di

import app.groups.AuthorizedServiceHolder
import app.remote.api.ApiService
import org.koin.core.definition.Definition

val ObDefaultFactory: Definition<AuthorizedServiceHolder> = {
    AuthorizedServiceHolder(get<ApiService>())
}
