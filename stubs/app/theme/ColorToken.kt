// Stand-in for the stories SDK's named palette colours.
package app.theme

import app.model.LayerColorScheme

enum class ColorToken(private val argb: Long) {
    COLOR_424242(0xFF424242),
    COLOR_E0E0E0(0xFFE0E0E0);

    fun toColorScheme() = LayerColorScheme(argb.toInt())
}
