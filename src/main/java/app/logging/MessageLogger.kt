package app.logging

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Implementation of [HttpLoggingInterceptor.Logger] that writes each message
 * to the platform log.
 */
class MessageLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Looks up the platform log on every call instead of keeping it.
        Platform.get().log(message)
    }
}
