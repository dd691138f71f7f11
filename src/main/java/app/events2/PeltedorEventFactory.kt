package app.events2

import app.product.StoryGroup2
import events.EventData
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builds the payload of a story group event: the group's id and its place in the list.
 */
object PeltedorEventFactory {
    @JvmStatic
    fun create(groups: List<StoryGroup2?>, group: StoryGroup2, source: Any?): EventData =
        EventData(buildJsonObject {
            put("group_id", group.id)
            put("group_index", groups.indexOfFirst { it?.id == group.id })
        })
}
