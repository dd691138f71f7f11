package app.ui4

import android.graphics.Typeface

/**
 * A layer font: a ready typeface, or a family name and weight to create one from.
 */
class FontFamily(val typeface: Typeface?, val weight: Int, val name: String? = null)
