package com.fentavio.peltedor.config.styling.moments

import android.graphics.Typeface
import androidx.annotation.Keep

@Keep
data class MomentsCustomFont(
    /**
     * Identifier of the custom font
     */
    internal var identifier: String,
    /**
     * Typeface of the custom font
     */
    internal var font: Typeface,
)
