package app.product

import app.model.LayerColorScheme

/**
 * Style of an interactive layer (poll, emoji, comment): its colours, theme name and images.
 */
class InteractiveLayer(
    private val backgroundColor: LayerColorScheme,
    private val textColor: LayerColorScheme,
    val borderColor: LayerColorScheme?,
    val theme: String,
    val images: List<String>
) {
    fun backgroundColor() = backgroundColor

    fun textColor() = textColor

    fun getStyle() = backgroundColor
}
