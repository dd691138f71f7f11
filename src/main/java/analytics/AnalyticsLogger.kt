package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a named analytics event with no parameters, under the name its callers use for ae.AnalyticsLogger.
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, event: String) = ae.AnalyticsLogger.o(analytics, event)
}
