/*
 * Sends one tracker event per cart action in a story. The event carries the product, quantity,
 * position, group, story, layer and cart total as a JSON object.
 */
package app.brinonex

import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem
import app.product.Story2
import app.product.StoryGroup2
import com.fentavio.peltedor.PeltedorTracker
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Turns a cart event of a story into tracker data.
 */
class StoryEventHandler(private val tracker: PeltedorTracker) {
    fun track(
        event: PeltedorEvent2,
        item: STRCartItem,
        index: Int,
        group: StoryGroup2?,
        story: Story2?,
        layerItem: PeltedorLayerItem,
        cart: STRCart?
    ) {
        // Each nullable source becomes a JSON null under its key rather than dropping the key, so
        // every event carries all seven keys.
        tracker.sendEvent(event, buildJsonObject {
            put("product_id", item.item?.productId)
            put("quantity", item.quantity)
            put("index", index)
            put("group_id", group?.id)
            put("story_id", story?.id)
            put("layer_id", layerItem.id)
            put("total_price", cart?.totalPrice)
        })
    }
}
