// Stand-in for Firebase In-App Messaging's CampaignAnalytics message under its obfuscated name: D(message, type) sets the dismiss type, c() encodes it; a_3 is its builder (k() copy-on-write, n the message, i() build).
package hj

import org.json.JSONObject

class a_2 internal constructor(
    private val campaignId: String,
    private val installationId: String,
    private val clientTimestampMillis: Long,
) {
    private var dismissType: x_2? = null

    fun c(): ByteArray = JSONObject()
        .put("campaign_id", campaignId)
        .put("installation_id", installationId)
        .put("client_timestamp_millis", clientTimestampMillis)
        .put("dismiss_type", dismissType?.name ?: JSONObject.NULL)
        .toString()
        .toByteArray(Charsets.UTF_8)

    class a_3(campaignId: String, installationId: String, clientTimestampMillis: Long) {
        @JvmField
        var n: a_2 = a_2(campaignId, installationId, clientTimestampMillis)

        fun k() {
            val copy = a_2(n.campaignId, n.installationId, n.clientTimestampMillis)
            copy.dismissType = n.dismissType
            n = copy
        }

        fun i(): a_2 = n
    }

    companion object {
        @JvmStatic
        fun D(message: a_2, type: x_2?) {
            message.dismissType = type
        }
    }
}
