package app.product

/**
 * How a layer enters: type "counter" rolls digits, otherwise pieces appear as animatedBy splits them.
 */
data class LayerAnimation(
    val type: String? = null,
    val animatedBy: AnimatedBy? = null,
    val direction: AnimationDirection? = null
)
