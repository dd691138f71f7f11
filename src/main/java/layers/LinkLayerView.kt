package layers

import android.content.Context
import android.view.View
import app.product.PeltedorLayerItem

/**
 * A link layer; a tap opens its URL.
 */
class LinkLayerView(context: Context, peltedorLayerItem: PeltedorLayerItem, val url: String?) : LayerView(context, peltedorLayerItem) {
    fun onLinkClicked(view: View) = openAction(view, peltedorLayerItem, url, null)
}
