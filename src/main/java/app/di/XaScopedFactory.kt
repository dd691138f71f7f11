/*
 * Definition that pairs a caller-passed ChatListView with the resolved ChatListInteractor to build
 * a ChatListPresenter.
 */
package app.di

import pelmevio.chat.ChatListInteractor
import pelmevio.chat.ChatListPresenter
import pelmevio.chat.ChatListView
import org.koin.core.definition.Definition

val XaScopedFactory: Definition<ChatListPresenter> = { (view: ChatListView) ->
    ChatListPresenter(view, get<ChatListInteractor>())
}
