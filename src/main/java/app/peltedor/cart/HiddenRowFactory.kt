/*
 * Each call returns a new horizontal, vertically centered LinearLayout. It starts as GONE, so it
 * takes no space until it is shown.
 */
package app.peltedor.cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class HiddenRowFactory(private val context: Context) : () -> Any {
    override fun invoke() = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
    }
}
