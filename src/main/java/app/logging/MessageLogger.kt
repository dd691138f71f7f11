package app.logging

import app.platform.PlatformLog

/**
 * Implementation of [NetworkLogging.MessageSink] that writes each message
 * to the platform log.
 */
class MessageLogger : NetworkLogging.MessageSink {
    override fun log(message: String) {
        // Looks up the platform log on every call instead of keeping it.
        PlatformLog.get().log(message)
    }
}
