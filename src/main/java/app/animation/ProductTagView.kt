package app.animation

import android.content.Context
import android.widget.FrameLayout
import app.events2.PeltedorEvent2
import app.product.PeltedorLayerItem
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonObject

/**
 * A product tag layer: a tag on the story pointing at its products.
 */
class ProductTagView(context: Context, val peltedorLayerItem: PeltedorLayerItem, val peltedorLayer: Content) : FrameLayout(context) {
    /** The tag's content: the products it points at and where a tap leads. */
    class Content(val products: List<STRProductItem>, val tagActionUrl: String? = null)

    var hasInteracted = false
        private set

    var tapCount = 0
        private set

    var onUserReaction: (PeltedorEvent2, PeltedorLayerItem, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit =
        { _, _, _, _, _ -> }

    fun onUserInteractionStarted() {
        hasInteracted = true
    }

    fun onUserTapPoint() {
        tapCount++
    }
}
