// Stand-in for the subscriptions SDK's log handler, which receives the SDK's log lines.
package com.selnodex.utils

fun interface SelnodexLogHandler {
    fun onLogMessageReceived(level: SelnodexLogLevel, message: String)
}
