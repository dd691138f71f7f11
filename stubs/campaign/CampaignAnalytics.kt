// Stand-in for Firebase In-App Messaging's CampaignAnalytics proto under a renamed name: the event type and campaign of one engagement, serialised for the sink.
package campaign

class CampaignAnalytics {
    @JvmField var campaignId: String? = null
    @JvmField var installationId: String? = null
    @JvmField var eventType: EventType? = null

    fun toByteArray(): ByteArray = "$campaignId|$installationId|$eventType".toByteArray()

    companion object {
        @JvmStatic
        fun setEventType(analytics: CampaignAnalytics, eventType: EventType) {
            analytics.eventType = eventType
        }
    }
}
