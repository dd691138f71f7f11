package com.pelmevio.views.speedometer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.Locale

/** Base of the speedometer gauges; [locale] formats the numbers they show. */
open class SpeedometerNeedle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var locale: Locale = Locale.getDefault()
}
