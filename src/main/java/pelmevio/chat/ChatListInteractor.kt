package pelmevio.chat

import app.remote.api.AuthorizedService

/**
 * authorizedService is public because the chat list fragment calls it directly through the
 * presenter.
 */
class ChatListInteractor(
    val authorizedService: AuthorizedService
) : android.support.v4.media.a_2()
