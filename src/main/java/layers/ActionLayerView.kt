package layers

import android.content.Context
import app.product.PeltedorLayerItem

/**
 * A layer whose tap opens its action URL.
 */
class ActionLayerView(context: Context, peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) :
    LayerView(context, peltedorLayerItem) {
    /** The layer's content: where a tap leads. */
    class Content(val actionUrl: String?)
}
