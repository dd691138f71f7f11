package com.pelmevio.views.speedometer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.Locale

/** Base of the speedometer gauges; [locale] formats the numbers they show. */
open class SpeedometerNeedle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var locale: Locale = Locale.getDefault()

    /** The speed the needle points at; the needle's animators move it. */
    var currentSpeed: Float = 0f
        private set

    fun onNeedleAnimationUpdate(animation: ValueAnimator) {
        currentSpeed = animation.animatedValue as Float
        postInvalidate()
    }

    companion object {
        @JvmStatic
        fun update(needle: SpeedometerNeedle, animator: ValueAnimator) = needle.onNeedleAnimationUpdate(animator)
    }
}
