// Stand-in for Firebase In-App Messaging's MetricsLoggerClient under a renamed name: builds engagement events for the sink, logs no analytics events; the installation id comes from the installations client.
package inapp

import campaign.CampaignAnalytics
import campaign.DisplayCallbacks
import com.google.android.gms.tasks.Task
import com.google.protobuf.w_2
import model.Message
import java.util.concurrent.Executor

class MetricsLogger(
    @JvmField val engagementSink: Any,
    @JvmField val installations: Installations,
    @JvmField val backgroundExecutor: Executor,
    @JvmField val listenerManager: ListenerManager,
) {
    fun interface Installations {
        fun getId(): Task<String>
    }

    fun createEventBuilder(message: Message, installationId: String?): w_2.a_2 {
        val analytics = CampaignAnalytics()
        analytics.campaignId = message.campaignMetadata.campaignId
        analytics.installationId = installationId
        return w_2.a_2(analytics)
    }

    val executor: Executor get() = backgroundExecutor

    fun logEvent(message: Message, eventName: String, withAnalytics: Boolean) {}

    fun logDismiss(message: Message, dismissType: DisplayCallbacks.DismissType, installationId: String?) {}
}
