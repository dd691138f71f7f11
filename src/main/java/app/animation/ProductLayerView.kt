package app.animation

import android.content.Context
import android.widget.FrameLayout
import app.product.PeltedorLayerItem

/**
 * A product layer: tapping it opens the product's action.
 */
class ProductLayerView(context: Context, val peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) : FrameLayout(context) {
    /** The layer's content: the product action URL. */
    class Content(val action: String?)
}
