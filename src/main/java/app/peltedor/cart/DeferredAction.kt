/*
 * Holds a delayed call chosen by method. 0 sets up the host's item list with payload, 1 shows a
 * PanelLayer, and any other value shows a StoryLayerView.
 */
package app.peltedor.cart

import app.animation.PanelHost
import layers.PanelLayer
import app.animation.StoryLayerView

class DeferredAction(
    val method: Int,
    val target: Any?,
    val payload: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // target and payload are cast at invoke time, so a mismatched pair throws only when run.
        when (method) {
            0 -> { (target as StoryCartHost).itemListViewOf().setup(payload as List<Nothing>) }
            1 -> { PanelHost.show(target as PanelHost, payload as PanelLayer, false, 2) }
            else -> { PanelHost.show(target as PanelHost, payload as StoryLayerView, false, 2) }
        }
    }
}
