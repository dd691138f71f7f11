package app.product

import com.fentavio.peltedor.StoryComponent

/**
 * The public component that reports a user's reaction to a layer.
 */
class StoryComponentFactory {
    fun create(peltedorLayerItem: PeltedorLayerItem, payload: String?): StoryComponent =
        StoryComponent(peltedorLayerItem.id)
}
