package layers

import android.content.Context
import app.product.PeltedorLayerItem

/**
 * A button layer; a tap runs onButtonClick.
 */
class ButtonLayerView(context: Context, peltedorLayerItem: PeltedorLayerItem) : LayerView(context, peltedorLayerItem) {
    var onButtonClick: () -> Unit = {}

    fun onButtonClicked() = onButtonClick()
}
