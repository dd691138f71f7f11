package ae

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a named event with no parameters.
 */
object AnalyticsLogger {
    fun o(analytics: FirebaseAnalytics, event: String) {
        analytics.logEvent(event, null)
    }
}
