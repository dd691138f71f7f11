package app.product

/**
 * The media of a story: its preview and the layers drawn over it.
 */
class BuyNowSuccessCallback(
    val previewUrl: String?,
    var layers: List<PeltedorLayerItem>?
)
