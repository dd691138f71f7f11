// Stand-in for Firebase In-App Messaging's CampaignCacheClient under a renamed name: the campaigns fetched last.
package messaging

import campaigns.CampaignsResponse

class CampaignCache {
    var cachedResponse: CampaignsResponse? = null
}
