// Stand-in for Firebase In-App Messaging's InAppMessage under a renamed name: its campaign metadata.
package model

class Message(@JvmField val campaignMetadata: CampaignMetadata) {
    class CampaignMetadata(@JvmField val campaignId: String, @JvmField val campaignName: String, @JvmField val testMessage: Boolean) {
        val isTestMessage: Boolean get() = testMessage
    }
}
