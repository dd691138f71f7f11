package layers

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.animation.PeltedorNavigation
import app.product.PeltedorLayerItem

/**
 * Base of the story's interactive layers; openAction opens a layer's action URL.
 */
open class LayerView(context: Context, val peltedorLayerItem: PeltedorLayerItem) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun openAction(view: View, item: PeltedorLayerItem, url: String?, extra: Any?) =
            PeltedorNavigation.ProductNavigation.navigate(view, item, url, extra)
    }
}
