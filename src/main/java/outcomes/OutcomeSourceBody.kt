/*
 * Holds arrays of notification IDs and in-app message IDs, each starting empty; toString embeds
 * the JSON text of both arrays.
 */
package outcomes

import org.json.JSONArray

class OutcomeSourceBody {
    var notificationIds: JSONArray = JSONArray()
    var inAppMessagesIds: JSONArray = JSONArray()

    override fun toString(): String {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}'
    }
}
