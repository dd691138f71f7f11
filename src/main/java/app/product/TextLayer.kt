package app.product

import app.model.LayerColorScheme
import app.style.TextBackgroundType
import app.style.TextDecoration
import app.ui4.FontFamily

/**
 * A text layer. Sizes are percentages of the story's safe frame height; alignments index
 * start/center/end and top/center/bottom.
 */
data class TextLayer(
    val text: String,
    val textSize: Float,
    val lineHeight: Float,
    val textAlignment: Int,
    val verticalAlignment: Int,
    val textColor: LayerColorScheme,
    val textBackgroundStyle: LayerColorScheme,
    val backgroundType: TextBackgroundType?,
    val textDecoration: TextDecoration?,
    val maxLines: Int?,
    val font: FontFamily?,
    val fontName: String?
) : PeltedorLayer() {
    override fun duplicate() = copy()
}
