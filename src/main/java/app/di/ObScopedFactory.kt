/*
 * Definition that creates an AuthorizedServiceHolder around whatever ApiService the graph
 * resolves, once per invocation.
 */
package app.di

import app.groups.AuthorizedServiceHolder
import app.remote.api.ApiService
import org.koin.core.definition.Definition

val ObScopedFactory: Definition<AuthorizedServiceHolder> = {
    AuthorizedServiceHolder(get<ApiService>())
}
