/*
 * Keeps custom Typefaces keyed by identifier, filled through the builder and read back by name
 * with getMomentsCustomFont.
 */
package com.fentavio.peltedor.config.styling.moments

import android.graphics.Typeface
import androidx.annotation.Keep

@Keep
data class PeltedorMomentsTextStyling internal constructor(
    internal val customFontMap: Map<String, Typeface>
) {

    @Keep
    class Builder {
        private var customFontMap: MutableMap<String, Typeface> = mutableMapOf()

        fun build(): PeltedorMomentsTextStyling {
            return PeltedorMomentsTextStyling(customFontMap)
        }

        /**
         * Sets the custom font styles for text elements within the feed.
         *
         * @param fonts A list of `MomentsCustomFont` objects, each stored under its identifier.
         */
        fun setCustomFonts(fonts: List<MomentsCustomFont>): Builder {
            // A later font with an already used identifier replaces the earlier one, and repeated
            // calls add to the map instead of clearing it.
            fonts.forEach {
                customFontMap[it.identifier] = it.font
            }
            return this
        }
    }

    /**
     * Returns null when no font was registered under fontName.
     */
    internal fun getMomentsCustomFont(fontName: String) = customFontMap[fontName]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeltedorMomentsTextStyling) return false

        // Map equality compares entries, so separately built stylings with the same
        // identifier-to-Typeface pairs are equal.
        if (customFontMap != other.customFontMap) return false

        return true
    }

    override fun hashCode(): Int {
        return customFontMap.hashCode()
    }
}
