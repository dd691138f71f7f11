package app.animation

import android.content.Context
import android.widget.FrameLayout
import app.product.PeltedorLayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * A product tag layer: a tag on the story pointing at its products.
 */
class ProductTagView(context: Context, val peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) : FrameLayout(context) {
    /** The tag's content: the products it points at. */
    class Content(val products: List<STRProductItem>)
}
