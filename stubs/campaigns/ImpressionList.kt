// Stand-in for Firebase In-App Messaging's CampaignImpressionList under a renamed name: the campaign ids already shown.
package campaigns

class ImpressionList(val campaignIds: List<String>)
