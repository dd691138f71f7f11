/*
 * Holds the link text color, built through a Builder whose setter chains and overwrites, and build
 * without a setter call uses the StylingColor default.
 */
package com.fentavio.peltedor.config.styling.moments

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import palette.StylingColor

@Keep
data class PeltedorMomentsLinkCTAStyling(
    internal val linkTextColor: Int
) {
    @Keep
    class Builder {

        /**
         * The default is read from StylingColor when the builder is created.
         */
        private var linkTextColor: Int = StylingColor.COLOR_AD27FF.value()

        /**
         * Link text color
         * @param linkTextColor color int
         */
        fun setLinkTextColor(@ColorInt linkTextColor: Int) = also {
            this.linkTextColor = linkTextColor
        }

        /**
         * @return [PeltedorMomentsLinkCTAStyling]
         */
        fun build() = PeltedorMomentsLinkCTAStyling(
            linkTextColor = linkTextColor,
        )
    }
}
