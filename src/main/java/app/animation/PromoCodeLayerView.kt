package app.animation

import android.content.Context
import android.widget.TextView
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem
import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.json.JsonObject

/**
 * A promo code layer: shows the code and copies it when tapped.
 */
class PromoCodeLayerView(context: Context, val peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) : TextView(context) {
    /** The layer's content: the promo code. */
    class Content(val promoCode: String)

    var copied = false
        private set

    var onUserReaction: (PeltedorEvent2, PeltedorLayerItem, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit =
        { _, _, _, _, _ -> }

    init {
        text = peltedorLayer.promoCode
    }

    fun showCopiedFeedback() {
        copied = true
    }
}
