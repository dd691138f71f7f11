/*
 * Definition that builds a ChatListInteractor over the resolved ApiService each time.
 */
package app.di

import app.remote.api.ApiService
import pelmevio.chat.ChatListInteractor
import org.koin.core.definition.Definition

val XaFactory: Definition<ChatListInteractor> = {
    ChatListInteractor(get<ApiService>())
}
