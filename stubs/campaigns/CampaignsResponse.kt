// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse under a renamed name: the campaigns and when they expire.
package campaigns

class CampaignsResponse(val campaigns: List<CampaignContent>, val expirationEpochTimestampMillis: Long)
