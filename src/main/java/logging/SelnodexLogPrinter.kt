package logging

import com.selnodex.utils.SelnodexLogHandler
import com.selnodex.utils.SelnodexLogLevel

/**
 * Hands the subscriptions SDK's log lines to the app's log under the "Selnodex" tag.
 */
class SelnodexLogPrinter : SelnodexLogHandler {
    override fun onLogMessageReceived(level: SelnodexLogLevel, message: String) {
        nq.a_2.d("Selnodex").a("$level: $message")
    }
}
