package app.product

/**
 * What a layer shows; duplicate gives an independent copy that can be filled in.
 */
abstract class PeltedorLayer {
    abstract fun duplicate(): PeltedorLayer

    /** The story component reported with an event on this layer; a layer without one gives null. */
    open fun toEventData(layerItem: PeltedorLayerItem, index: Int): com.fentavio.peltedor.StoryComponent? = null
}
