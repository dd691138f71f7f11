package com.fentavio.peltedor.config.styling.moments

import androidx.annotation.Keep

@Keep
data class PeltedorMomentsStyling internal constructor(
    internal val iconStyling: PeltedorMomentsIconStyling,
    internal var linkCTAStyling: PeltedorMomentsLinkCTAStyling,
    internal var textStyling: PeltedorMomentsTextStyling,
    internal var showMomentsUserAnalytics: Boolean
) {

    @Keep
    class Builder {
        /**
         * Defaults come from each sub-builder's build(), so build() with no setters still gives a
         * complete styling.
         */
        private var iconStyling: PeltedorMomentsIconStyling = PeltedorMomentsIconStyling.Builder().build()
        private var linkCTAStyling: PeltedorMomentsLinkCTAStyling = PeltedorMomentsLinkCTAStyling.Builder().build()
        private var textStyling: PeltedorMomentsTextStyling = PeltedorMomentsTextStyling.Builder().build()
        /**
         * User analytics are shown unless turned off.
         */
        private var showMomentsUserAnalytics: Boolean = true

        fun build(): PeltedorMomentsStyling {
            // Setters reassign builder fields rather than mutating them, so later setter calls do
            // not alter an instance already built.
            return PeltedorMomentsStyling(iconStyling, linkCTAStyling, textStyling, showMomentsUserAnalytics)
        }

        /**
         * Sets the styling for the moments icons displayed within the feed.
         *
         * @param iconStyling Styling configuration for the moments icons.
         */
        fun setIconStyling(iconStyling: PeltedorMomentsIconStyling): Builder {
            this.iconStyling = iconStyling
            return this
        }

        /**
         * Sets the styling for the link call-to-action buttons.
         *
         * @param linkCTAStyling Styling configuration for the link CTA button.
         */
        fun setLinkCtaStyling(linkCTAStyling: PeltedorMomentsLinkCTAStyling): Builder {
            this.linkCTAStyling = linkCTAStyling
            return this
        }

        /**
         * Sets the visibility of the moments' user analytics data.
         *
         * @param showMomentsUserAnalytics A `Boolean` to control the visibility of user analytics data.
         */
        fun setMomentsUserAnalyticsVisibility(showMomentsUserAnalytics: Boolean): Builder {
            this.showMomentsUserAnalytics = showMomentsUserAnalytics
            return this
        }

        /**
         * Sets the styling for text elements within the feed.
         *
         * @param styling Styling configuration for the text elements.
         */
        fun setTextStylingStyling(styling: PeltedorMomentsTextStyling): Builder {
            textStyling = styling
            return this
        }
    }

    /**
     * Compares the same four fields that hashCode() combines, keeping equal instances at equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeltedorMomentsStyling) return false

        if (iconStyling != other.iconStyling) return false
        if (linkCTAStyling != other.linkCTAStyling) return false
        if (textStyling != other.textStyling) return false
        if (showMomentsUserAnalytics != other.showMomentsUserAnalytics) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconStyling.hashCode()
        result = 31 * result + linkCTAStyling.hashCode()
        result = 31 * result + textStyling.hashCode()
        // The flag adds 1 or 0. With sub-hashes i, l, t the result is ((i*31 + l)*31 + t)*31 + 1
        // when analytics are shown.
        result = 31 * result + (if (showMomentsUserAnalytics) 1 else 0)
        return result
    }
}
