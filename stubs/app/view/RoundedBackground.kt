// Stand-in for the stories SDK's drawable helper: a filled rectangle with rounded corners.
package app.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.roundedBackground(backgroundColor: Int, radius: Int): Drawable = GradientDrawable().apply {
    setColor(backgroundColor)
    cornerRadius = radius.toFloat()
}
