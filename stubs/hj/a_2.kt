// Stand-in for Firebase In-App Messaging's CampaignAnalytics message under its obfuscated name: D(message, type) sets the dismiss type, c() encodes it (its builder is protobuf's w_2.a_2).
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


    companion object {
        @JvmStatic
        fun D(message: a_2, type: x_2?) {
            message.dismissType = type
        }
    }
}
