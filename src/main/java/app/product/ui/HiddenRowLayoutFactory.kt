/*
 * Builds a horizontal row with vertically centered children. It is created GONE, so it takes no
 * space until something makes it visible.
 */
package app.product.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class HiddenRowLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }
}
