package app.di

import com.pelmevio.screens.chat.view.ChatActivity
import org.koin.core.module.Module
import pelmevio.chat.ChatListFragment

/**
 * The chats' definitions, each in the scope of the screen that resolves them.
 */
fun Module.chatScopes() {
    scope<ChatActivity>(chatDIModule)
    scope<ChatListFragment>(XaDefinitions)
}
