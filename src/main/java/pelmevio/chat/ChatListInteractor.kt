/*
 * Holds the authorized ApiService that ChatListFragment.fetchGroups reaches through the presenter.
 */
package pelmevio.chat

import app.remote.api.ApiService

class ChatListInteractor(
    val authorizedService: ApiService
) : android.support.v4.media.a_2()
