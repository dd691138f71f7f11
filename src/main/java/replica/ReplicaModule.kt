package replica

import app.di.chatScopes
import org.koin.dsl.module

/**
 * Definitions of the chats: the chat list and the group chat with its socket.
 */
val replicaModule = module {
    chatScopes()
}
