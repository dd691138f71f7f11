// Stand-in for Firebase In-App Messaging's MetricsLoggerClient under a renamed name: builds engagement events, hands them to the transport; logs no analytics events.
package inappmessaging

import campaign.CampaignAnalytics
import com.google.android.gms.tasks.Task
import com.google.protobuf.w_2
import model.InAppMessage
import java.util.concurrent.Executor

class ShopHeaderBinding(
    @JvmField val transport: Any,
    @JvmField val installations: Installations,
    @JvmField val executor: Executor,
    @JvmField val listenerManager: ListenerManager,
) {
    fun interface Installations {
        fun getId(): Task<String>
    }

    fun createEventBuilder(message: InAppMessage, installationId: String?): w_2.a_2 {
        val analytics = CampaignAnalytics()
        analytics.campaignId = message.metadata.campaignId
        analytics.installationId = installationId
        return w_2.a_2(analytics)
    }

    fun logEvent(message: InAppMessage, eventName: String, withAnalytics: Boolean) {}

    companion object {
        @JvmField
        val EVENT_TYPES = HashMap<Any, Any>()
    }
}
