// Stand-in for Firebase In-App Messaging's InAppMessage under a renamed name: its campaign metadata.
package model

class InAppMessage(@JvmField val metadata: Message.CampaignMetadata)
