package app.product

/**
 * The layers that every ad story is built from.
 */
class StoryAdConfig(val layers: List<PeltedorLayerItem?>?)
