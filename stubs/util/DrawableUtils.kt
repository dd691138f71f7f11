// Stand-in for the stories SDK's drawable helper: a rounded rectangle with a fill and a stroke.
package util

import android.graphics.drawable.GradientDrawable
import android.view.View

object DrawableUtils {
    /** defaults is the Kotlin default-argument mask of the original call and is not used. */
    fun createRoundedDrawable(
        view: View,
        fillColor: Int,
        radius: Float,
        strokeColor: Int,
        strokeWidth: Int,
        defaults: Int
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }
}
