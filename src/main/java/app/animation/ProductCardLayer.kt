package app.animation

import android.content.Context
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem
import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject

/**
 * A product card layer: the card of one product, opening the product's page when tapped.
 */
class ProductCardLayer(context: Context, val peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) : animation.LayerView(context) {
    /** The card's content: the product page it leads to. */
    class Content(val item: String?)

    var onUserReaction: (PeltedorEvent2, PeltedorLayerItem, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit =
        { _, _, _, _, _ -> }
}
