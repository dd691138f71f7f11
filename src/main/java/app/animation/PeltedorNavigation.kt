package app.animation

import android.content.Intent
import android.net.Uri
import android.view.View
import app.product.PeltedorLayerItem

object PeltedorNavigation {
    object ProductNavigation {
        /** Opens the layer's action URL; without one nothing happens. */
        fun navigate(view: View, item: PeltedorLayerItem, url: String?, extra: Any?) {
            if (url.isNullOrEmpty()) return
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** A product tag opens no URL of its own. */
        fun navigate(tagView: View, item: PeltedorLayerItem, products: List<*>, group: Any?) = navigate(tagView, item, null as String?, group)
    }
}
