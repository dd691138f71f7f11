package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a named analytics event with no parameters.
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, event: String) {
        analytics.logEvent(event, Bundle())
    }
}
